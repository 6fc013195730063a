/*
 * Holds OrderNumParser output: the parsed header and the Tag holding ordernum.
 */
package com.dallalio.rrwl.result;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.rrwl.model.Tag;

public class OrderNumResult {
	public PaymentNotice header;
	public Tag orderNum;
}
