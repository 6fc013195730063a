/*
 * Collects the thirteen parameters of a bill query through setters and renders them as a flat run
 * of XML elements. toXml reads every field, escapes its text and appends one element per field in
 * a fixed order, from BeginDate to PageSize. The result has no enclosing root element, so the
 * caller receives sibling elements only. A field that was never set makes its element contain the
 * text null.
 */
package com.dallalio.request;

public class BillQueryRequest {
	private String beginDate; // 查询时间段的起点
	private String endDate; // 查询时间段的终点
	private String busiTypeId; // 业务代码
	private String busiParentId; // 父业务代码
	private String dealerId; // 渠道代码
	private String userId; // 玩家ID
	private String busiFlowNo; // 请求流水号
	private String queryFlag; // 查询类别
	private String tranFlag; // 交易状态
	private String busiNumber;
	private String userType; // 用户类别
	private String pageIndex; // 当前页数
	private String pageSize; // 每页记录数

	/**
	 * Returns null for null; otherwise escapes the characters that would break element text, so
	 * "A&B<1>" becomes "A&amp;B&lt;1&gt;".
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml() {
		String xml = "";

		// A null field comes back from escapeXml as null, and string concatenation turns that into
		// the four letters null, so an unset beginDate gives <BeginDate>null</BeginDate>.
		xml += "<BeginDate>" + escapeXml(this.beginDate) + "</BeginDate>";
		xml += "<EndDate>" + escapeXml(this.endDate) + "</EndDate>";
		xml += "<BusiTypeID>" + escapeXml(this.busiTypeId) + "</BusiTypeID>";
		xml += "<BusiParentID>" + escapeXml(this.busiParentId) + "</BusiParentID>";
		xml += "<DealerID>" + escapeXml(this.dealerId) + "</DealerID>";
		xml += "<UserID>" + escapeXml(this.userId) + "</UserID>";
		xml += "<BusiFlowNo>" + escapeXml(this.busiFlowNo) + "</BusiFlowNo>";
		xml += "<QueryFlag>" + escapeXml(this.queryFlag) + "</QueryFlag>";
		xml += "<TranFlag>" + escapeXml(this.tranFlag) + "</TranFlag>";
		xml += "<BusiNumber>" + escapeXml(this.busiNumber) + "</BusiNumber>";
		xml += "<UserType>" + escapeXml(this.userType) + "</UserType>";
		// pageIndex and pageSize are free text here; no number check or range is applied before
		// they are written.
		xml += "<PageIndex>" + escapeXml(this.pageIndex) + "</PageIndex>";
		xml += "<PageSize>" + escapeXml(this.pageSize) + "</PageSize>";

		return xml;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public void setBusiTypeId(String busiTypeId) {
		this.busiTypeId = busiTypeId;
	}

	public void setBusiParentId(String busiParentId) {
		this.busiParentId = busiParentId;
	}

	public void setDealerId(String dealerId) {
		this.dealerId = dealerId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setBusiFlowNo(String busiFlowNo) {
		this.busiFlowNo = busiFlowNo;
	}

	public void setQueryFlag(String queryFlag) {
		this.queryFlag = queryFlag;
	}

	public void setTranFlag(String tranFlag) {
		this.tranFlag = tranFlag;
	}

	public void setBusiNumber(String busiNumber) {
		this.busiNumber = busiNumber;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
