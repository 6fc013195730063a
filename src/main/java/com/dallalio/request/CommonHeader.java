package com.dallalio.request;

/**
 * Request header fragment: five sibling elements with no wrapping root, so the caller must embed
 * the result inside its own envelope.
 */
public class CommonHeader {
	private String areaCode;
	private String userId;
	private String busiTypeId;
	private String busiFlowNo;
	private String comments;
	
	public CommonHeader(){
		
	}
	
	/**
	 * "&" is replaced first so the "&" inside the "&lt;" and "&gt;" entities added later is not
	 * escaped again. Quotes stay as they are, which is enough for element text but not for
	 * attribute values.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * A null field passes through escapeXml unchanged, and string concatenation then writes it as
	 * the literal text "null" inside the tag.
	 */
	public String toXml() {
		String xml = "";
		
		xml += "<AreaCode>" + escapeXml(this.areaCode) + "</AreaCode>";
		xml += "<UserID>" + escapeXml(this.userId) + "</UserID>";
		xml += "<BusiTypeID>" + escapeXml(this.busiTypeId) + "</BusiTypeID>";
		xml += "<BusiFlowNo>" + escapeXml(this.busiFlowNo) + "</BusiFlowNo>";
		xml += "<Comments>" + escapeXml(this.comments) + "</Comments>";
		
		return xml;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setBusiTypeId(String busiTypeId) {
		this.busiTypeId = busiTypeId;
	}

	public void setBusiFlowNo(String busiFlowNo) {
		this.busiFlowNo = busiFlowNo;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}
}
