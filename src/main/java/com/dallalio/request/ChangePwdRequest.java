/*
 * Holds a password-change request and renders it as an XML fragment of seven sibling elements. The
 * new password is written under three tags and the confirmation under two, so several element
 * names carry the same values.
 */
package com.dallalio.request;

public class ChangePwdRequest {
	private String userId;
	private String oldPwd;
	private String newPwd;
	private String confirmPwd;
	
	public ChangePwdRequest(){
		
	}
	
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml() {
		String xml = "";
		
		xml += "<UserID>" + escapeXml(this.userId) + "</UserID>";
		xml += "<OldUserPwd>" + escapeXml(this.oldPwd) + "</OldUserPwd>";
		// Nothing here compares newPwd with confirmPwd; both go out as given, and an unset one
		// appears as the text null.
		xml += "<NewUserPwdOne>" + escapeXml(this.newPwd) + "</NewUserPwdOne>";
		xml += "<NewUserPwdTwo>" + escapeXml(this.confirmPwd) + "</NewUserPwdTwo>";
		xml += "<NewPwdOne>" + escapeXml(this.newPwd) + "</NewPwdOne>";
		xml += "<NewPwdTwo>" + escapeXml(this.confirmPwd) + "</NewPwdTwo>";
		xml += "<NewUserPwd>" + escapeXml(this.newPwd) + "</NewUserPwd>";
		
		return xml;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setOldPwd(String oldPwd) {
		this.oldPwd = oldPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}

	public void setConfirmPwd(String confirmPwd) {
		this.confirmPwd = confirmPwd;
	}
	
	
}
