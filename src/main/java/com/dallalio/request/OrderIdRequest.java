/*
 * Wraps one order id in a single escaped orderid element with no root. If the id was never set,
 * the output is <orderid>null</orderid>.
 */
package com.dallalio.request;

public class OrderIdRequest
{
	private String orderId;

	private static String escapeXml(String s)
	{
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml()
	{
		String sOrderInfo = "";
		sOrderInfo = sOrderInfo + "<" + "orderid" + ">" + escapeXml(orderId) + "</" + "orderid" + ">";
		return sOrderInfo;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

}
