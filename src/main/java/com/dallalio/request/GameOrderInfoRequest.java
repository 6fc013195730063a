/*
 * Writes an order record with a game id and game count added. The base class fields are private,
 * so toXml reads them through the inherited getters. It writes nineteen of the base elements, then
 * gameid and gamecount, all inside an orderinfo root.
 */
package com.dallalio.request;

public class GameOrderInfoRequest extends OrderInfoBase {
	/**
	 * Kept as text and written under the lowercase gameid tag.
	 */
	private String gameId;

	/**
	 * The count is a String, so the caller decides its text form, for example "3".
	 */
	private String gameCount;

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getGameCount() {
		return gameCount;
	}

	public void setGameCount(String gameCount) {
		this.gameCount = gameCount;
	}

	/**
	 * Replaces the base output rather than appending to it, because the base returns an already
	 * closed orderinfo element. OrderInfoBase offers no getter for numberType, and this version
	 * writes no NumberType element.
	 */
	@Override
	public String toXml() {
		String xml = "<orderinfo>";
		xml += "<BOSSFLOWNUMBER>" + escapeXml(getBossFlowNumber()) + "</BOSSFLOWNUMBER>";
		xml += "<BUSITYPECODE>" + escapeXml(getBusiTypeCode()) + "</BUSITYPECODE>";
		xml += "<BUSIMONTH>" + escapeXml(getBusiMonth()) + "</BUSIMONTH>";
		xml += "<PAYNUMBER>" + escapeXml(getPayNumber()) + "</PAYNUMBER>";
		xml += "<PAYFEE>" + escapeXml(getPayFee()) + "</PAYFEE>";
		xml += "<PAYTIME>" + escapeXml(getPayTime()) + "</PAYTIME>";
		xml += "<USERID>" + escapeXml(getUserId()) + "</USERID>";
		xml += "<COMMENTS>" + escapeXml(getComments()) + "</COMMENTS>";
		xml += "<NUMBERAREA>" + escapeXml(getNumberArea()) + "</NUMBERAREA>";
		xml += "<TRANUSERID>" + escapeXml(getTranUserId()) + "</TRANUSERID>";
		xml += "<TRANFLAG>" + escapeXml(getTranFlag()) + "</TRANFLAG>";
		xml += "<TRANTIME>" + escapeXml(getTranTime()) + "</TRANTIME>";
		xml += "<TRANCOMMENTS>" + escapeXml(getTranComments()) + "</TRANCOMMENTS>";
		xml += "<ARREARSFLOWNUM>" + escapeXml(getArrearsFlowNum()) + "</ARREARSFLOWNUM>";
		xml += "<ARREARSINFO>" + escapeXml(getArrearsInfo()) + "</ARREARSINFO>";
		xml += "<PAYDOCKING>" + escapeXml(getPayDocking()) + "</PAYDOCKING>";
		xml += "<REBATE>" + escapeXml(getRebate()) + "</REBATE>";
		xml += "<REBATEID>" + escapeXml(getRebateId()) + "</REBATEID>";
		xml += "<AGENTID>" + escapeXml(getAgentId()) + "</AGENTID>";
		// Uses lowercase tags, unlike the uppercase base tags. The game id is read from the field
		// directly, while the count goes through its getter.
		xml += "<gameid>" + escapeXml(gameId) + "</gameid>";
		xml += "<gamecount>" + escapeXml(getGameCount()) + "</gamecount>";
		xml += "</orderinfo>";
		return xml;
	}

	/**
	 * A separate copy is needed here because the base escapeXml is private. It has the same
	 * behavior: null becomes null text, and &, < and > are replaced.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return "null";
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
