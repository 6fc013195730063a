/*
 * Holds the filters and paging values for an order search. It writes them as eleven lowercase
 * sibling elements in a fixed order, with no enclosing root. Every value is a String, so numeric
 * paging values such as currentPage "1" or pageSize "20" must be set as text and are sent
 * unchanged. toXml reads each value through its getter, so a subclass that overrides a getter
 * changes what is written.
 */
package com.dallalio.request;

public class OrderQueryRequest {
	private String busiTypeId; // 业务类型id
	private String areaCode; // 地区
	private String businessNumber; // 缴费业务号码
	private String payFee; // 缴费金额
	private String agentId; // 代理商id
	private String queryDockingId;// 查询接入号
	/**
	 * Sent as given. No check is made that it is a positive number.
	 */
	private String currentPage; // 当前页
	/**
	 * Text form of the page size. Together with currentPage it picks the slice of results.
	 */
	private String pageSize; // 每页大小

	private String userId;
	/**
	 * Date text is passed through unchanged. The format must be whatever the receiver expects.
	 */
	private String startDate;
	private String endDate;

	public String getBusiTypeId() {
		return busiTypeId;
	}

	public void setBusiTypeId(String busiTypeId) {
		this.busiTypeId = busiTypeId;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getBusinessNumber() {
		return businessNumber;
	}

	public void setBusinessNumber(String businessNumber) {
		this.businessNumber = businessNumber;
	}

	public String getPayFee() {
		return payFee;
	}

	public void setPayFee(String payFee) {
		this.payFee = payFee;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public String getQueryDockingId() {
		return queryDockingId;
	}

	public void setQueryDockingId(String queryDockingId) {
		this.queryDockingId = queryDockingId;
	}

	public String getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * Builds a fragment with no root. Each unset filter appears as null text rather than being
	 * left out, so the receiver sees all eleven elements every time.
	 */
	public String toXml() {
		String xml = "";
		xml += "<busitypeid>" + escapeXml(getBusiTypeId()) + "</busitypeid>";
		xml += "<areacode>" + escapeXml(getAreaCode()) + "</areacode>";
		// The element name businumber differs from the field name businessNumber. The receiver
		// reads the element name.
		xml += "<businumber>" + escapeXml(getBusinessNumber()) + "</businumber>";
		xml += "<payfee>" + escapeXml(getPayFee()) + "</payfee>";
		xml += "<agentid>" + escapeXml(getAgentId()) + "</agentid>";
		xml += "<querydockingid>" + escapeXml(getQueryDockingId()) + "</querydockingid>";
		xml += "<currentpage>" + escapeXml(getCurrentPage()) + "</currentpage>";
		xml += "<pagesize>" + escapeXml(getPageSize()) + "</pagesize>";
		xml += "<userid>" + escapeXml(getUserId()) + "</userid>";
		xml += "<startdate>" + escapeXml(getStartDate()) + "</startdate>";
		xml += "<enddate>" + escapeXml(getEndDate()) + "</enddate>";
		return xml;
	}

	/**
	 * Turns null into null text and replaces &, < and > in that order.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return "null";
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
