/*
 * Renders a lottery id and a message id as strLotteryId and strMsgId elements, in that order,
 * after escaping each value. A field that was never set is emitted as the text null.
 */
package com.dallalio.request;

public class LotteryRequest {

	private String lotteryId;
	private String msgId;

	public LotteryRequest() {

	}

	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml() {
		String xml = "";

		xml += "<strLotteryId>" + escapeXml(this.lotteryId) + "</strLotteryId>";
		xml += "<strMsgId>" + escapeXml(this.msgId) + "</strMsgId>";

		return xml;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setLotteryId(String lotteryId) {
		this.lotteryId = lotteryId;
	}

}
