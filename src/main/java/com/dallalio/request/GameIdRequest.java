/*
 * Stores eight request values through setters, but toXml reads only gameId and emits a single
 * lowercase gameid element. Values passed to setServerId, setRoleId, setChannelCode,
 * setProductCode, setPayType, setNotifyUrl or setExtraInfo therefore never appear in the fragment.
 */
package com.dallalio.request;

public class GameIdRequest {
	private String serverId;
	private String roleId;
	private String channelCode;
	private String productCode;
	private String payType;
	private String notifyUrl;
	private String extraInfo;
	private String gameId;

	public GameIdRequest() {

	}

	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * For gameId "g&1" the result is <gameid>g&amp;1</gameid>; for an unset id it is
	 * <gameid>null</gameid>.
	 */
	public String toXml() {
		String xml = "";

		xml += "<gameid>" + escapeXml(this.gameId) + "</gameid>";

		return xml;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

}
