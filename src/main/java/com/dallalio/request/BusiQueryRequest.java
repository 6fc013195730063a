/*
 * Collects the parameters of a paged business query as strings and turns them into a flat run of
 * XML elements with no enclosing root element. Callers fill the fields through the setters, which
 * only write because there are no getters, and then call toXml. toXml escapes each value and
 * places it between its tag pair, from busitypeid through to enddate, in the order of the
 * statements.
 */
package com.dallalio.request;

public class BusiQueryRequest
{
	private String busiTypeId;//业务类型ID
	private String areaCode;//区号
	private String busiNumber;//业务号码
	private String payFee;//充值金额
	private String agentId;//代理商Id 
	private String queryDockingId;//查询通道ID 
	private String currentPage;//当前分页 
	private String pageSize;//每页条数 
	/**
	 * These three fields have no format check here, so a date is written exactly as it was set,
	 * after escaping.
	 */
	private String userId;
	private String startDate;
	private String endDate;

	/**
	 * Ampersand is replaced before the angle brackets, so an input of "<" becomes "&lt;" and not
	 * "&amp;lt;". Null stays null.
	 */
	private static String escapeXml(String s)
	{
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml()
	{
		// All eleven elements are always written. An unset field produces the literal text null,
		// for example <pagesize>null</pagesize>, because concatenating a null String yields
		// "null".
		String sOrderInfo = "";
		sOrderInfo = sOrderInfo + "<" + "busitypeid" + ">" + escapeXml(busiTypeId)
				+ "</" + "busitypeid" + ">";
		sOrderInfo = sOrderInfo + "<" + "areacode" + ">" + escapeXml(areaCode) + "</"
				+ "areacode" + ">";
		sOrderInfo = sOrderInfo + "<" + "businumber" + ">" + escapeXml(busiNumber)
				+ "</" + "businumber" + ">";
		sOrderInfo = sOrderInfo + "<" + "payfee" + ">" + escapeXml(payFee) + "</"
				+ "payfee" + ">";
		sOrderInfo = sOrderInfo + "<" + "agentid" + ">" + escapeXml(agentId) + "</" + "agentid" + ">";
		sOrderInfo = sOrderInfo + "<" + "querydockingid" + ">" + escapeXml(queryDockingId)
				+ "</" + "querydockingid" + ">";
		// Paging values stay strings, so currentPage and pageSize are sent as given, with no check
		// that they are numbers or in range.
		sOrderInfo = sOrderInfo + "<" + "currentpage" + ">" + escapeXml(currentPage)
				+ "</" + "currentpage" + ">";
		sOrderInfo = sOrderInfo + "<" + "pagesize" + ">" + escapeXml(pageSize) + "</"
				+ "pagesize" + ">";
		sOrderInfo = sOrderInfo + "<" + "userid" + ">" + escapeXml(userId) + "</" + "userid" + ">";
		sOrderInfo = sOrderInfo + "<" + "startdate" + ">" + escapeXml(startDate) + "</"
				+ "startdate" + ">";
		sOrderInfo = sOrderInfo + "<" + "enddate" + ">" + escapeXml(endDate) + "</"
				+ "enddate" + ">";
		return sOrderInfo;
	}

	public void setBusiTypeId(String busiTypeId)
	{
		this.busiTypeId = busiTypeId;
	}

	public void setAreaCode(String areaCode)
	{
		this.areaCode = areaCode;
	}

	public void setBusiNumber(String busiNumber)
	{
		this.busiNumber = busiNumber;
	}

	public void setPayFee(String payFee)
	{
		this.payFee = payFee;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public void setQueryDockingId(String queryDockingId)
	{
		this.queryDockingId = queryDockingId;
	}

	public void setCurrentPage(String currentPage)
	{
		this.currentPage = currentPage;
	}

	public void setPageSize(String pageSize)
	{
		this.pageSize = pageSize;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
