/*
 * Public-field holder pairing a parsed header with one ShopDetail record.
 */
package com.dallalio.rrwl.result;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.rrwl.model.ShopDetail;

public class ShopDetailResult {
	public PaymentNotice header;
	public ShopDetail shopDetail;
}
