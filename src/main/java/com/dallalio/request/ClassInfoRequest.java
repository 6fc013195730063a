/*
 * Carries four strings for a class-code request and turns them into four escaped XML elements with
 * no root element: ClassCode, Comments, LinkTel and UserID.
 */
package com.dallalio.request;

public class ClassInfoRequest 
{
	private String classCode;
	private String comments;
	private String linkTel;
	private String userId;
	private static String escapeXml(String s)
	{
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	public String toXml()
	{
		// Each of the four elements is written even when its field was never set, and it then
		// holds the text null. Mixed-case tag names such as UserID are emitted exactly as spelled
		// here.
		String sOrderInfo="";
		sOrderInfo=sOrderInfo+"<"+"ClassCode"+">"+escapeXml(classCode)+"</"+"ClassCode"+">"; 
		sOrderInfo=sOrderInfo+"<"+"Comments"+">"+escapeXml(comments)+"</"+"Comments"+">";
		sOrderInfo=sOrderInfo+"<"+"LinkTel"+">"+escapeXml(linkTel)+"</"+"LinkTel"+">";
		sOrderInfo=sOrderInfo+"<"+"UserID"+">"+escapeXml(userId)+"</"+"UserID"+">"; 
		return sOrderInfo;
	}
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public void setLinkTel(String linkTel) {
		this.linkTel = linkTel;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
