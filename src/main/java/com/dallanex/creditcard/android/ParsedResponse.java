/*
 * Holds one parsed gateway reply: leaf element texts keyed by tag name, read through String
 * getters that return null for absent tags. It also holds the pay-type list, which stays null if
 * the reply had no payType element.
 */
package com.dallanex.creditcard.android;

import java.util.ArrayList;
import java.util.HashMap;

/** 网关应答: 结果码、终端信息与支付方式列表. */
class ParsedResponse {
	final HashMap values = new HashMap();
	ArrayList bankListInfos;

	private String get(String name) {
		return (String) values.get(name);
	}

	ArrayList getBankListInfos() { return bankListInfos; }
	String getResultCode() { return get("resultCode"); }
	String getResultMessage() { return get("resultMessage"); }
	String getTerminalId() { return get("terminalId"); }
	String getUmpSeq() { return get("umpSeq"); }
	String getUmpUuid() { return get("umpUuid"); }
	String getUpopSeq() { return get("upopSeq"); }
	String getUpopVer() { return get("upopVer"); }
}
