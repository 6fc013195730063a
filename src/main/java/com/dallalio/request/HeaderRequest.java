/*
 * Builds the head element of a request. It holds five settable fields and adds a token fetched
 * from the DallaLioApp singleton each time toXml runs. Because the token is read at serialization
 * time, a header built after the token changes carries the new value without any setter call.
 */
package com.dallalio.request;

import com.dallalio.DallaLioApp;

public class HeaderRequest {
	private String commandId;
	private String tradeId;
	private String inModeCode;
	private String acctIdOutcall;
	private String appUserId;
	private String extraField;

	/**
	 * The child element order is fixed: command_id, trade_id, in_mode_code, acctid_outcall,
	 * app_userid, then userdata. Any unset field appears as null text.
	 */
	public String toXml() {
		String xml = "<head>";
		xml += "<command_id>" + escapeXml(commandId) + "</command_id>";
		xml += "<trade_id>" + escapeXml(tradeId) + "</trade_id>";
		xml += "<in_mode_code>" + escapeXml(inModeCode) + "</in_mode_code>";
		xml += "<acctid_outcall>" + escapeXml(acctIdOutcall) + "</acctid_outcall>";
		xml += "<app_userid>" + escapeXml(appUserId) + "</app_userid>";
		// String.valueOf turns the token into text. A null reference becomes null text, which
		// matches the escapeXml null case.
		xml += "<userdata>" + escapeXml(String.valueOf(DallaLioApp.getInstance().getToken())) + "</userdata>";
		xml += "</head>";
		return xml;
	}

	/**
	 * Replaces & first, then < and >. A null input is written as the four characters null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return "null";
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// set 接口
	public void setCommandId(String commandId) {
		this.commandId = commandId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public void setInModeCode(String inModeCode) {
		this.inModeCode = inModeCode;
	}

	public void setAcctIdOutcall(String acctIdOutcall) {
		this.acctIdOutcall = acctIdOutcall;
	}

	public void setAppUserId(String appUserId) {
		this.appUserId = appUserId;
	}

	public void setExtraField(String extraField) {
		this.extraField = extraField;
	}
}
