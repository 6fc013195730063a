/*
 * Holds twenty-three string fields of a purchase and renders them as twenty-three sibling XML
 * elements in a fixed order. toXml first runs fillEmptyFields, which rewrites every null field to
 * an empty string. As a result, an unset value produces an empty element instead of the text null.
 * That step changes the object itself: fields that were null before the first toXml remain empty
 * strings afterwards.
 */
package com.dallalio.request;

/**
 * 购买请求参数
 */
public class PurchaseRequest {
	private String userId;// 玩家ID
	private String supProductId;// 产品ID
	private String buyNum;// 购买数量
	private String unitPrice;// 单价
	private String accountVal;// 充值账号
	private String accountVal2;// 充值账号2
	private String accountType;
	private String chargeType;
	private String gameArea;// 游戏大区
	private String gameSrv;// 游戏区服
	private String gift;
	private String buyIp;
	private String gameType;// 游戏类型
	private String cardType;// 卡类型
	private String gameCompany;// 游戏公司
	private String purchPrice;// 进货价格
	private String hidAccountType;
	private String hidChargeType;
	private String hidGameArea;
	private String hidGameSrv;
	private String hidGift;
	private String otherInfo;
	private String hidOtherInfo;

	// replaces unset fields with empty strings before serialization
	private void fillEmptyFields() {
		// Each line keeps a value that is already set and swaps only null for "". For example, a
		// null userId becomes "" and toXml then emits <UserID></UserID>.
		userId = userId == null ? "" : userId;
		supProductId = supProductId == null ? "" : supProductId;
		buyNum = buyNum == null ? "" : buyNum;
		unitPrice = unitPrice == null ? "" : unitPrice;
		accountVal = accountVal == null ? "" : accountVal;
		accountType = accountType == null ? "" : accountType;
		chargeType = chargeType == null ? "" : chargeType;
		gameArea = gameArea == null ? "" : gameArea;
		gameSrv = gameSrv == null ? "" : gameSrv;
		gift = gift == null ? "" : gift;
		buyIp = buyIp == null ? "" : buyIp;
		gameType = gameType == null ? "" : gameType;
		cardType = cardType == null ? "" : cardType;
		gameCompany = gameCompany == null ? "" : gameCompany;
		purchPrice = purchPrice == null ? "" : purchPrice;
		hidAccountType = hidAccountType == null ? "" : hidAccountType;
		hidChargeType = hidChargeType == null ? "" : hidChargeType;
		hidGameArea = hidGameArea == null ? "" : hidGameArea;
		hidGameSrv = hidGameSrv == null ? "" : hidGameSrv;
		hidGift = hidGift == null ? "" : hidGift;
		otherInfo = otherInfo == null ? "" : otherInfo;
		hidOtherInfo = hidOtherInfo == null ? "" : hidOtherInfo;
		accountVal2 = accountVal2 == null ? "" : accountVal2;
	}

	/**
	 * Escapes the ampersand first and then the angle brackets, so accountVal "a&b" is output as
	 * a&amp;b; an empty string comes back unchanged.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml() {
		// Must run before any element is built, because null fields would otherwise print as the
		// text null. It also makes toXml modify state: a later setter call with null is turned
		// into "" again on the next toXml.
		fillEmptyFields();
		String xml = "";

		xml += "<UserID>" + escapeXml(this.userId) + "</UserID>";
		xml += "<SupProductId>" + escapeXml(this.supProductId) + "</SupProductId>";
		xml += "<BuyNum>" + escapeXml(this.buyNum) + "</BuyNum>";
		xml += "<UnitPrice>" + escapeXml(this.unitPrice) + "</UnitPrice>";
		xml += "<AccountVal>" + escapeXml(this.accountVal) + "</AccountVal>";
		xml += "<AccountVal2>" + escapeXml(this.accountVal2) + "</AccountVal2>";
		xml += "<AccountType>" + escapeXml(this.accountType) + "</AccountType>";
		xml += "<ChargeType>" + escapeXml(this.chargeType) + "</ChargeType>";
		xml += "<GameArea>" + escapeXml(this.gameArea) + "</GameArea>";
		xml += "<GameSrv>" + escapeXml(this.gameSrv) + "</GameSrv>";
		xml += "<Gift>" + escapeXml(this.gift) + "</Gift>";
		// This tag starts with a lower-case letter, unlike its neighbours. XML names are case
		// sensitive, so this exact spelling is what appears in the output.
		xml += "<buyIp>" + escapeXml(this.buyIp) + "</buyIp>";
		xml += "<GameType>" + escapeXml(this.gameType) + "</GameType>";
		xml += "<CardType>" + escapeXml(this.cardType) + "</CardType>";
		xml += "<GameCompany>" + escapeXml(this.gameCompany) + "</GameCompany>";
		// purchPrice, unitPrice and buyNum are passed through as text; no arithmetic or format
		// check is applied to them before they are written.
		xml += "<PurchPrice>" + escapeXml(this.purchPrice) + "</PurchPrice>";
		// The Hid-prefixed values are written as separate elements next to their plain
		// counterparts. Nothing here copies one into the other, so each must be set on its own.
		xml += "<HidAccountType>" + escapeXml(this.hidAccountType) + "</HidAccountType>";
		xml += "<HidChargeType>" + escapeXml(this.hidChargeType) + "</HidChargeType>";
		xml += "<HidGameArea>" + escapeXml(this.hidGameArea) + "</HidGameArea>";
		xml += "<HidGameSrv>" + escapeXml(this.hidGameSrv) + "</HidGameSrv>";
		xml += "<HidGift>" + escapeXml(this.hidGift) + "</HidGift>";
		xml += "<OtherInfo>" + escapeXml(this.otherInfo) + "</OtherInfo>";
		xml += "<HidOtherInfo>" + escapeXml(this.hidOtherInfo) + "</HidOtherInfo>";

		return xml;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setSupProductId(String supProductId) {
		this.supProductId = supProductId;
	}

	public void setBuyNum(String buyNum) {
		this.buyNum = buyNum;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public void setAccountVal(String accountVal) {
		this.accountVal = accountVal;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	public void setGameArea(String gameArea) {
		this.gameArea = gameArea;
	}

	public void setGameSrv(String gameSrv) {
		this.gameSrv = gameSrv;
	}

	public void setGift(String gift) {
		this.gift = gift;
	}

	public void setGameType(String gameType) {
		this.gameType = gameType;
	}

	public void setBuyIp(String buyIp) {
		this.buyIp = buyIp;
	}

	public void setGameCompany(String gameCompany) {
		this.gameCompany = gameCompany;
	}

	public void setHidAccountType(String hidAccountType) {
		this.hidAccountType = hidAccountType;
	}

	public void setHidChargeType(String hidChargeType) {
		this.hidChargeType = hidChargeType;
	}

	public void setHidGameArea(String hidGameArea) {
		this.hidGameArea = hidGameArea;
	}

	public void setHidGameSrv(String hidGameSrv) {
		this.hidGameSrv = hidGameSrv;
	}

	public void setHidGift(String hidGift) {
		this.hidGift = hidGift;
	}

	public void setPurchPrice(String purchPrice) {
		this.purchPrice = purchPrice;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setAccountVal2(String accountVal2) {
		this.accountVal2 = accountVal2;
	}

}
