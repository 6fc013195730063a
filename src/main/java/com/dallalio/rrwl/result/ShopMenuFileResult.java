/*
 * Public-field holder for a parsed header plus separate menu and file lists.
 */
package com.dallalio.rrwl.result;

import com.dallalio.bill.PaymentNotice;

import java.util.ArrayList;

public class ShopMenuFileResult {
	public PaymentNotice header;
	public ArrayList menus;
	public ArrayList files;
}
