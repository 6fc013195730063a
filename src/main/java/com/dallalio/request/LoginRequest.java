/*
 * Holds a login user name, password, IP, MAC and notice type. It writes them as five sibling
 * elements with no root, in that fixed order, so the caller supplies the wrapper.
 */
package com.dallalio.request;

public class LoginRequest {
	private String userName;
	private String userPwd; // 用户密码
	private String userIp; // 用户登录ip地址
	private String userMac; // 用户登录mac地址
	private String noticeType; // 消息类型

	/**
	 * Tag case is mixed, with UserName and UserIP beside NOTICETYPE. Each tag must match exactly
	 * what the receiver reads.
	 */
	public String toXml() {
		String xml = "";
		xml += "<UserName>" + escapeXml(userName) + "</UserName>";
		xml += "<UserPwd>" + escapeXml(userPwd) + "</UserPwd>";
		xml += "<UserIP>" + escapeXml(userIp) + "</UserIP>";
		xml += "<UserMac>" + escapeXml(userMac) + "</UserMac>";
		xml += "<NOTICETYPE>" + escapeXml(noticeType) + "</NOTICETYPE>";
		return xml;
	}

	/**
	 * A null field becomes the text null. Example: a password of a<b is written as a&lt;b.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return "null";
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// set接口
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public void setUserIp(String userIp) {
		this.userIp = userIp;
	}

	public void setUserMac(String userMac) {
		this.userMac = userMac;
	}

	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}

}
