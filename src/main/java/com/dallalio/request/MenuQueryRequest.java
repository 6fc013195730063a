/*
 * Gathers the parameters of a menu query with paired getters and setters and turns them into eight
 * escaped sibling XML elements. toXml reads each value through its public getter rather than the
 * field, so a subclass that overrides a getter changes what is serialized. The element order is
 * fixed, from BusiTypeID through MenuType.
 */
package com.dallalio.request;

public class MenuQueryRequest {

	private String busiTypeId;// 业务代码
	private String providerId;
	private String dealerId;// 渠道代码
	private String areaCode;// 区划
	private String provider;
	private String operId;// 操作用户
	private String userType;// 用户类别
	private String menuType;

	public String getBusiTypeId() {
		return busiTypeId;
	}

	public void setBusiTypeId(String busiTypeId) {
		this.busiTypeId = busiTypeId;
	}

	public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

	public String getDealerId() {
		return dealerId;
	}

	public void setDealerId(String dealerId) {
		this.dealerId = dealerId;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getMenuType() {
		return menuType;
	}

	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}

	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml() {
		String xml = "";

		// A null value reaches the concatenation as null and prints as the text null. For example,
		// the output contains <ProviderID>null</ProviderID> when setProviderId was never called.
		xml += "<BusiTypeID>" + escapeXml(getBusiTypeId()) + "</BusiTypeID>";
		xml += "<ProviderID>" + escapeXml(getProviderId()) + "</ProviderID>";
		xml += "<DealerID>" + escapeXml(getDealerId()) + "</DealerID>";
		xml += "<AreaCode>" + escapeXml(getAreaCode()) + "</AreaCode>";
		xml += "<Provider>" + escapeXml(getProvider()) + "</Provider>";
		xml += "<OperID>" + escapeXml(getOperId()) + "</OperID>";
		xml += "<UserType>" + escapeXml(getUserType()) + "</UserType>";
		xml += "<MenuType>" + escapeXml(getMenuType()) + "</MenuType>";

		return xml;
	}

}
