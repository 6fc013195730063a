/*
 * Holds an order date, a merchant order id and a transaction id. It turns them into three escaped
 * XML elements whose names carry a str prefix, with no enclosing root element.
 */
package com.dallalio.request;

public class OrderQueryRequest2 {

	private String orderDate;//订单日期
	private String merOrderId;//商户订单号
	private String transId;//交易号
	
	public String getOrderDate() {
		return orderDate;
	}
	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}
	
	
	public String getMerOrderId() {
		return merOrderId;
	}
	public void setMerOrderId(String merOrderId) {
		this.merOrderId = merOrderId;
	}
	public String getTransId() {
		return transId;
	}
	public void setTransId(String transId) {
		this.transId = transId;
	}
	private static String escapeXml(String s)
	{
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	public String toXml()
	{
		// Reads each field through its getter and writes the three elements in fixed order. The
		// date is written as given, with no format check, and a field that was never set becomes
		// the text null.
		String sOrderInfo="";
		sOrderInfo=sOrderInfo+"<"+"strOrderDate"+">"+escapeXml(getOrderDate())+"</"+"strOrderDate"+">";
		sOrderInfo=sOrderInfo+"<"+"strMerOrderId"+">"+escapeXml(getMerOrderId())+"</"+"strMerOrderId"+">";
		sOrderInfo=sOrderInfo+"<"+"strTransId"+">"+escapeXml(getTransId())+"</"+"strTransId"+">";
		return sOrderInfo;
	
	

}
}
