/*
 * Holds a PaymentNotice header and one Play in two public fields.
 */
package com.dallalio.model;

import com.dallalio.bill.PaymentNotice;

public class BetEntry {
	public PaymentNotice header;
	public Play play;
}
