/*
 * Holds one trade record as ten strings and turns them into eleven escaped XML elements with no
 * root element. The extra element comes from gameId, which toXml writes twice: first as game_id
 * and again at the end as gameid. Both tags therefore always carry the same value. Callers fill
 * the fields through setters, which only write, and then call toXml.
 */
package com.dallalio.request;

public class TradeRequest
{
	private String tradeId;//流水账号	TradeID
	private String tradeStaff;//交易员	Trade_Staff
	private String departId;//所属部门ID	Depart_id
	private String gameId;//游戏id	game_id
	private String autoGameId;//自扩展游戏id	autogame_id
	/**
	 * fee and num are both text. Nothing here parses them or ties fee to num.
	 */
	private String fee;//交易金额	fee
	private String num;//数量	num
	private String formInfo;//表单	form_info
	private String cpOrderNo;//CP订单号	Cp_order_no
	private String userId;//用户ID	userid

	private static String escapeXml(String s)
	{
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml()
	{
		// The tag names differ from the spellings in the field comments. trade_staff, depart_id
		// and cp_order_no are written in lower case, while TradeID keeps its capitals. Every
		// element is written even when its field is unset, so a missing fee yields
		// <fee>null</fee>.
		String sOrderInfo = "";
		sOrderInfo = sOrderInfo + "<" + "TradeID" + ">" + escapeXml(tradeId) + "</" + "TradeID" + ">";
		sOrderInfo = sOrderInfo + "<" + "trade_staff" + ">" + escapeXml(tradeStaff) + "</" + "trade_staff" + ">";
		sOrderInfo = sOrderInfo + "<" + "depart_id" + ">" + escapeXml(departId) + "</" + "depart_id" + ">";
		sOrderInfo = sOrderInfo + "<" + "game_id" + ">" + escapeXml(gameId) + "</" + "game_id" + ">";
		sOrderInfo = sOrderInfo + "<" + "autogame_id" + ">" + escapeXml(autoGameId) + "</" + "autogame_id" + ">";
		sOrderInfo = sOrderInfo + "<" + "fee" + ">" + escapeXml(fee) + "</" + "fee" + ">";
		sOrderInfo = sOrderInfo + "<" + "num" + ">" + escapeXml(num) + "</" + "num" + ">";
		sOrderInfo = sOrderInfo + "<" + "form_info" + ">" + escapeXml(formInfo) + "</" + "form_info" + ">";
		sOrderInfo = sOrderInfo + "<" + "cp_order_no" + ">" + escapeXml(cpOrderNo) + "</" + "cp_order_no" + ">";
		sOrderInfo = sOrderInfo + "<" + "userid" + ">" + escapeXml(userId) + "</" + "userid" + ">";
		// This is the second copy of gameId, under a tag with no underscore.
		sOrderInfo = sOrderInfo + "<" + "gameid" + ">" + escapeXml(gameId) + "</" + "gameid" + ">";
		return sOrderInfo;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public void setTradeId(String tradeId)
	{
		this.tradeId = tradeId;
	}

	public void setTradeStaff(String tradeStaff)
	{
		this.tradeStaff = tradeStaff;
	}

	public void setDepartId(String departId)
	{
		this.departId = departId;
	}

	public void setGameId(String gameId)
	{
		this.gameId = gameId;
	}

	public void setAutoGameId(String autoGameId)
	{
		this.autoGameId = autoGameId;
	}

	public void setNum(String num)
	{
		this.num = num;
	}

	public void setFee(String fee)
	{
		this.fee = fee;
	}
	public void setFormInfo(String formInfo)
	{
		this.formInfo = formInfo;
	}

	public void setCpOrderNo(String cpOrderNo)
	{
		this.cpOrderNo = cpOrderNo;
	}
}
