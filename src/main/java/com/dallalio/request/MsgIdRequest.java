/*
 * Wraps one message id in a single escaped msgid element with no root. If the id was never set,
 * the output is <msgid>null</msgid>.
 */
package com.dallalio.request;

public class MsgIdRequest
{
	private String msgId;
	
	private static String escapeXml(String s)
	{
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml()
	{
		String sOrderInfo = "";
		sOrderInfo = sOrderInfo + "<" + "msgid" + ">" + escapeXml(msgId) + "</" + "msgid" + ">";
		return sOrderInfo;
	}

	public void setMsgId(String msgId)
	{
		this.msgId = msgId;
	}
}
