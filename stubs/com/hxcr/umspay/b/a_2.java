package com.hxcr.umspay.b;

import stubs.server.Store;

/**
 * Stand-in for the UMS top-up pay SDK (a billing service): the result its pay screen leaves for the
 * app. Every payment is reported unpaid unless a test's own call to setPaid(true) says otherwise; a
 * paid order is also reported to the merchant's server (S1's store), as the pay service notifies it.
 */
public class a_2 {
	private static String result;
	private static boolean paid;
	private static Store merchant;

	/** The last pay result XML (transId, respCode, respDesc), or null. */
	public static String e() {
		return result;
	}

	/** Clears the last result. */
	public static void f() {
		result = null;
	}

	/** For tests only: whether the payments that follow are reported as paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** The merchant's server that paid orders are reported to (S1's store). */
	public static void setMerchant(Store store) {
		merchant = store;
	}

	static void finish(String transId) {
		result = "<?xml version=\"1.0\" encoding=\"utf-8\"?><root><transId>" + transId + "</transId><respCode>"
				+ (paid ? "0000" : "0001") + "</respCode><respDesc>" + (paid ? "支付成功" : "用户未支付") + "</respDesc></root>";
	}

	/** Called by the pay screen stand-in. */
	public static void finishFrom(String xml) {
		String[] parts = xml == null ? new String[0] : xml.split("\\|");
		finish(parts.length > 2 ? parts[2] : "");
		if (paid && merchant != null && parts.length > 1) {
			merchant.paid(parts[1]);
		}
	}
}
