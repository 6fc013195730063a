/*
 * Holds OrderInfoParser output: the parsed header and a list of Person records.
 */
package com.dallalio.rrwl.result;

import com.dallalio.bill.PaymentNotice;

import java.util.ArrayList;

public class OrderInfoResult {
	public PaymentNotice header;
	public ArrayList orderInfos;
}
