/*
 * Holds ShopInfoParser output: the parsed header and shops with their pictures and menus linked.
 */
package com.dallalio.rrwl.result;

import com.dallalio.bill.PaymentNotice;

import java.util.ArrayList;

public class ShopListResult {
	public PaymentNotice header;
	public ArrayList shops;
}
