/*
 * Holds two extra string fields on top of the inherited order data and turns the whole order into
 * one XML element named orderinfo. toXml reads each inherited value through its getter and passes
 * it through escapeXml. It then appends each value inside a fixed tag, in the order the statements
 * are written, and ends with the two fields of this class. The setters only store values, so every
 * value must be set before toXml is called to appear in the output.
 */
package com.dallalio.request;

public class BossOrderInfo extends OrderInfoBase
{
	/**
	 * Stored and written as plain text; gameCount is not parsed or range-checked anywhere in this
	 * class.
	 */
	private String gameId;// 游戏id
	private String gameCount;// 游戏个数

	public String getGameId()
	{
		return gameId;
	}

	public void setGameId(String gameId)
	{
		this.gameId = gameId;
	}

	public String getGameCount()
	{
		return gameCount;
	}

	public void setGameCount(String gameCount)
	{
		this.gameCount = gameCount;
	}

	/**
	 * Takes any object and escapes its String.valueOf text, so a getter that returns a non-string
	 * value is still written as its text form. Null is returned as null.
	 */
	private static String escapeXml(Object o)
	{
		if (o == null)
			return null;
		// The ampersand must be replaced first, or the "&" inside "&lt;" and "&gt;" would be
		// escaped again. Quotes are not escaped, which is enough for element text but not for
		// attribute values.
		return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	@Override
	public String toXml()
	{
		// Every element is written even when its value is null, because the result of escapeXml is
		// joined as it is. Java string concatenation turns a null reference into the four letters
		// null, so an unset gameId gives <gameid>null</gameid>.
		String sOrderInfo = "";
		sOrderInfo = sOrderInfo + "<orderinfo>";
		sOrderInfo = sOrderInfo + "<BOSSFLOWNUMBER>"
				+ escapeXml(getBossFlowNumber()) + "</BOSSFLOWNUMBER>";
		sOrderInfo = sOrderInfo + "<BUSITYPECODE>"
				+ escapeXml(getBusiTypeCode()) + "</BUSITYPECODE>";
		sOrderInfo = sOrderInfo + "<BUSIMONTH>"
				+ escapeXml(getBusiMonth()) + "</BUSIMONTH>";
		sOrderInfo = sOrderInfo + "<PAYNUMBER>"
				+ escapeXml(getPayNumber()) + "</PAYNUMBER>";
		sOrderInfo = sOrderInfo + "<PAYFEE>" + escapeXml(getPayFee())
				+ "</PAYFEE>";
		sOrderInfo = sOrderInfo + "<PAYTIME>" + escapeXml(getPayTime())
				+ "</PAYTIME>";
		sOrderInfo = sOrderInfo + "<USERID>" + escapeXml(getUserId())
				+ "</USERID>";
		sOrderInfo = sOrderInfo + "<COMMENTS>" + escapeXml(getComments())
				+ "</COMMENTS>";
		sOrderInfo = sOrderInfo + "<NUMBERAREA>"
				+ escapeXml(getNumberArea()) + "</NUMBERAREA>";
		sOrderInfo = sOrderInfo + "<TRANUSERID>"
				+ escapeXml(getTranUserId()) + "</TRANUSERID>";
		sOrderInfo = sOrderInfo + "<TRANFLAG>" + escapeXml(getTranFlag())
				+ "</TRANFLAG>";
		sOrderInfo = sOrderInfo + "<TRANTIME>" + escapeXml(getTranTime())
				+ "</TRANTIME>";
		sOrderInfo = sOrderInfo + "<TRANCOMMENTS>"
				+ escapeXml(getTranComments()) + "</TRANCOMMENTS>";
		sOrderInfo = sOrderInfo + "<ARREARSFLOWNUM>"
				+ escapeXml(getArrearsFlowNum()) + "</ARREARSFLOWNUM>";
		sOrderInfo = sOrderInfo + "<ARREARSINFO>"
				+ escapeXml(getArrearsInfo()) + "</ARREARSINFO>";
		sOrderInfo = sOrderInfo + "<PAYDOCKING>"
				+ escapeXml(getPayDocking()) + "</PAYDOCKING>";
		sOrderInfo = sOrderInfo + "<REBATE>" + escapeXml(getRebate())
				+ "</REBATE>";
		sOrderInfo = sOrderInfo + "<REBATEID>"
				+ escapeXml(getRebateId()) + "</REBATEID>";
		sOrderInfo = sOrderInfo
				+ "<AGENTID>" + escapeXml(getAgentId()) + "</AGENTID>";
		// The inherited fields use upper-case tags, while the two fields of this class use
		// lower-case tags. Since XML tag names are case-sensitive, the exact spelling here is what
		// appears in the output.
		sOrderInfo = sOrderInfo + "<gameid>" + escapeXml(getGameId())
				+ "</gameid>";
		sOrderInfo = sOrderInfo + "<gamecount>"
				+ escapeXml(getGameCount()) + "</gamecount>";
		sOrderInfo = sOrderInfo + "</orderinfo>";
		return sOrderInfo;
	}
}
