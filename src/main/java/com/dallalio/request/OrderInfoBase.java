/*
 * Holds the fields of one order record, all as Strings. toXml writes them as an orderinfo element
 * with twenty children in a fixed order. Most fields have a getter so that subclasses such as
 * GameOrderInfoRequest can rebuild the output with their own elements. Every value is passed
 * through escapeXml, so an unset field shows up as the text null rather than being left out.
 */
package com.dallalio.request;

public class OrderInfoBase {
	/**
	 * Written first inside orderinfo as BOSSFLOWNUMBER.
	 */
	private String bossFlowNumber;
	private String busiTypeCode;// 业务类型代码
	private String busiMonth;// 业务账期
	// 缴费号码
	private String payNumber;
	/**
	 * Kept as text and written without any formatting, so the caller chooses the form, for example
	 * "10.00".
	 */
	private String payFee;
	/**
	 * Kept as caller-supplied text. No date parsing or checking is done.
	 */
	private String payTime;
	private String userId;
	private String comments; // 备注
	private String numberArea;
	private String tranUserId;
	private String tranFlag;
	private String tranTime;
	private String tranComments;
	private String arrearsFlowNum;
	private String arrearsInfo;
	private String payDocking;
	private String rebate; // 返佣金额
	/**
	 * Stored by its setter only. toXml writes no element for it and there is no getter.
	 */
	private String extraField; // 预留
	private String rebateId; // 返佣方Id
	private String agentId; // 代理商id
	/**
	 * Written only by this class's toXml as NumberType. With no getter, a subclass that overrides
	 * toXml cannot read it.
	 */
	private String numberType; // 缴费号码类型

	/**
	 * The order of the appends is the element order. Example: a payFee of 5&6 is written as
	 * <PAYFEE>5&amp;6</PAYFEE>, and an unset busiMonth as <BUSIMONTH>null</BUSIMONTH>.
	 */
	public String toXml() {
		String xml = "<orderinfo>";
		xml += "<BOSSFLOWNUMBER>" + escapeXml(bossFlowNumber) + "</BOSSFLOWNUMBER>";
		xml += "<BUSITYPECODE>" + escapeXml(busiTypeCode) + "</BUSITYPECODE>";
		xml += "<BUSIMONTH>" + escapeXml(busiMonth) + "</BUSIMONTH>";
		xml += "<PAYNUMBER>" + escapeXml(payNumber) + "</PAYNUMBER>";
		xml += "<PAYFEE>" + escapeXml(payFee) + "</PAYFEE>";
		xml += "<PAYTIME>" + escapeXml(payTime) + "</PAYTIME>";
		xml += "<USERID>" + escapeXml(userId) + "</USERID>";
		xml += "<COMMENTS>" + escapeXml(comments) + "</COMMENTS>";
		xml += "<NUMBERAREA>" + escapeXml(numberArea) + "</NUMBERAREA>";
		xml += "<TRANUSERID>" + escapeXml(tranUserId) + "</TRANUSERID>";
		xml += "<TRANFLAG>" + escapeXml(tranFlag) + "</TRANFLAG>";
		xml += "<TRANTIME>" + escapeXml(tranTime) + "</TRANTIME>";
		xml += "<TRANCOMMENTS>" + escapeXml(tranComments) + "</TRANCOMMENTS>";
		xml += "<ARREARSFLOWNUM>" + escapeXml(arrearsFlowNum) + "</ARREARSFLOWNUM>";
		xml += "<ARREARSINFO>" + escapeXml(arrearsInfo) + "</ARREARSINFO>";
		xml += "<PAYDOCKING>" + escapeXml(payDocking) + "</PAYDOCKING>";
		xml += "<REBATE>" + escapeXml(rebate) + "</REBATE>";
		xml += "<REBATEID>" + escapeXml(rebateId) + "</REBATEID>";
		xml += "<AGENTID>" + escapeXml(agentId) + "</AGENTID>";
		// This is the only child tag in mixed case. All the others are uppercase.
		xml += "<NumberType>" + escapeXml(numberType) + "</NumberType>";
		xml += "</orderinfo>";
		return xml;
	}

	/**
	 * Escaping & first keeps the &lt; and &gt; produced next from becoming &amp;lt; and &amp;gt;.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return "null";
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// Set 接口
	public void setBossFlowNumber(String bossFlowNumber) {
		this.bossFlowNumber = bossFlowNumber;
	}

	/**
	 * Getters like this one exist because the fields are private. A subclass's toXml can only
	 * reach the values through them.
	 */
	public String getBossFlowNumber() {
		return bossFlowNumber;
	}

	public void setBusiTypeCode(String busiTypeCode) {
		this.busiTypeCode = busiTypeCode;
	}

	public String getBusiTypeCode() {
		return busiTypeCode;
	}

	public void setBusiMonth(String busiMonth) {
		this.busiMonth = busiMonth;
	}

	public String getBusiMonth() {
		return busiMonth;
	}

	public void setPayNumber(String payNumber) {
		this.payNumber = payNumber;
	}

	public String getPayNumber() {
		return payNumber;
	}

	public void setPayFee(String payFee) {
		this.payFee = payFee;
	}

	public String getPayFee() {
		return payFee;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getComments() {
		return comments;
	}

	public void setNumberArea(String numberArea) {
		this.numberArea = numberArea;
	}

	public String getNumberArea() {
		return numberArea;
	}

	public void setTranUserId(String tranUserId) {
		this.tranUserId = tranUserId;
	}

	public String getTranUserId() {
		return tranUserId;
	}

	public void setTranFlag(String tranFlag) {
		this.tranFlag = tranFlag;
	}

	public String getTranFlag() {
		return tranFlag;
	}

	public void setTranTime(String tranTime) {
		this.tranTime = tranTime;
	}

	public String getTranTime() {
		return tranTime;
	}

	public void setTranComments(String tranComments) {
		this.tranComments = tranComments;
	}

	public String getTranComments() {
		return tranComments;
	}

	public void setArrearsFlowNum(String arrearsFlowNum) {
		this.arrearsFlowNum = arrearsFlowNum;
	}

	public String getArrearsFlowNum() {
		return arrearsFlowNum;
	}

	public void setArrearsInfo(String arrearsInfo) {
		this.arrearsInfo = arrearsInfo;
	}

	public String getArrearsInfo() {
		return arrearsInfo;
	}

	public void setPayDocking(String payDocking) {
		this.payDocking = payDocking;
	}

	public String getPayDocking() {
		return payDocking;
	}

	public void setRebate(String rebate) {
		this.rebate = rebate;
	}

	public String getRebate() {
		return rebate;
	}

	/**
	 * Unlike the neighboring setters, this one has no matching getter.
	 */
	public void setExtraField(String extraField) {
		this.extraField = extraField;
	}

	public void setRebateId(String rebateId) {
		this.rebateId = rebateId;
	}

	public String getRebateId() {
		return rebateId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public String getAgentId() {
		return agentId;
	}

	/**
	 * Sets the value that appears only in this class's own toXml output.
	 */
	public void setNumberType(String numberType) {
		this.numberType = numberType;
	}

}
