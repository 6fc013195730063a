/*
 * Holds the sign-up details of a dealer account as twenty strings and turns them into twenty XML
 * elements with no root element. Fields are filled through the setters. toXml then reads the
 * values back, escapes each with escapeXml and joins the tag pairs in the same order as the field
 * declarations. Both password fields, userPwd and phonePwd, are written into the output as their
 * escaped values like any other field.
 */
package com.dallalio.request;

public class DealerRegistration
{
	/**
	 * Every field is kept as a raw string; no length, format or required-field check is made here
	 * or in toXml.
	 */
	private String userName;
	private String userPwd;
	private String areaCode;
	private String userAreaRegion;
	private String realName;
	private String dealerName;
	private String certifyNo;
	private String bossName;
	private String dealerAddress;
	private String phone;
	private String licenseNo;
	private String taxNo;
	private String protocolNo;
	private String bankAccount;
	private String grade;
	private String postCode;
	private String industry;
	private String comments;
	/**
	 * Although declared next to the account fields, phonePwd is written near the end of the
	 * output, after Comments and before SpreadCode.
	 */
	private String phonePwd;
	private String spreadCode;
	
	/**
	 * The getters and setters below are interleaved and only read or store a field; none of them
	 * trims, validates or copies the value.
	 */
	public String getPhonePwd() {
		return phonePwd;
	}
	public void setPhonePwd(String phonePwd) {
		this.phonePwd = phonePwd;
	}
	public String getUserPwd() 
	{
		return userPwd;
	}
	public void setUserName(String userName)
	{
		this.userName=userName;
	}
	public String getAreaCode() 
	{
		return areaCode;
	}
	public void setUserPwd(String userPwd)
	{
		this.userPwd=userPwd;
	}
	public String getUserAreaRegion() 
	{
		return userAreaRegion;
	}
	public void setAreaCode(String areaCode)
	{
		this.areaCode=areaCode;
	}
	public String getRealName()
	{
		return realName;
	}
	public void setUserAreaRegion(String userAreaRegion)
	{
		this.userAreaRegion=userAreaRegion;
	}
	public String getDealerName()
	{
		return dealerName;
	}
	public void setRealName(String realName)
	{
		this.realName=realName;
	}
	public String getCertifyNo()
	{
		return certifyNo;
	}
	public void setDealerName(String dealerName)
	{
		this.dealerName=dealerName;
	}
	public String getBossName()
	{
		return bossName;
	}
	public void setCertifyNo(String certifyNo)
	{
		this.certifyNo=certifyNo;
	}
	public String getDealerAddress() 
	{
		return dealerAddress;
	}
	public void setBossName(String bossName)
	{
		this.bossName=bossName;
	}
	public String getPhone()
	{
		return phone;
	}
	public void setDealerAddress(String dealerAddress)
	{
		this.dealerAddress=dealerAddress;
	}
	public String getLicenseNo()
	{
		return licenseNo;
	}
	public void setPhone(String phone)
	{
		this.phone=phone;
	}
	public String getTaxNo() 
	{
		return taxNo;
	}
	public void setLicenseNo(String licenseNo)
	{
		this.licenseNo=licenseNo;
	}
	public String getProtocolNo()
	{
		return protocolNo;
	}
	public void setTaxNo(String taxNo)
	{
		this.taxNo=taxNo;
	}
	public String getBankAccount() 
	{
		return bankAccount;
	}
	public void setProtocolNo(String protocolNo)
	{
		this.protocolNo=protocolNo;
	}
	public String getGrade()
	{
		return grade;
	}
	public void setBankAccount(String bankAccount)
	{
		this.bankAccount=bankAccount;
	}
	public String getPostCode() 
	{
		return postCode;
	}
	public void setGrade(String grade)
	{
		this.grade=grade;
	}
	public String getIndustry()
	{
		return industry;
	}
	public void setPostCode(String postCode)
	{
		this.postCode=postCode;
	}
	public String getComments()
	{
		return comments;
	}
	public void setIndustry(String industry)
	{
		this.industry=industry;
	}

	/**
	 * spreadCode is the last field written by toXml. Its setter comes after toXml in the class.
	 */
	public String getSpreadCode()
	{
		return spreadCode;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * Replaces the ampersand first so that the entities produced for angle brackets are not
	 * escaped a second time. For example, a dealer name "A&B<C>" becomes "A&amp;B&lt;C&gt;". Null
	 * passes through unchanged.
	 */
	private static String escapeXml(String s)
	{
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml()
	{
		// The string grows by concatenation in a fixed order. An unset field still gets its
		// element, holding the text null, for example <TaxNo>null</TaxNo>, because a null String
		// concatenates as "null".
		String sOrderInfo="";
		// userName has a setter but no getter, so it is the only field read directly. Every other
		// element goes through its getter.
		sOrderInfo=sOrderInfo+"<"+"UserName"+">"+escapeXml(userName)+"</"+"UserName"+">";
		sOrderInfo=sOrderInfo+"<"+"UserPwd"+">"+escapeXml(getUserPwd())+"</"+"UserPwd"+">";
		sOrderInfo=sOrderInfo+"<"+"AreaCode"+">"+escapeXml(getAreaCode())+"</"+"AreaCode"+">";	
		sOrderInfo=sOrderInfo+"<"+"UserAreaRegion"+">"+escapeXml(getUserAreaRegion())+"</"+"UserAreaRegion"+">";
		sOrderInfo=sOrderInfo+"<"+"RealName"+">"+escapeXml(getRealName())+"</"+"RealName"+">";
		sOrderInfo=sOrderInfo+"<"+"DealerName"+">"+escapeXml(getDealerName())+"</"+"DealerName"+">";
		sOrderInfo=sOrderInfo+"<"+"CertifyNo"+">"+escapeXml(getCertifyNo())+"</"+"CertifyNo"+">";
		sOrderInfo=sOrderInfo+"<"+"BossName"+">"+escapeXml(getBossName())+"</"+"BossName"+">";
		sOrderInfo=sOrderInfo+"<"+"DealerAddress"+">"+escapeXml(getDealerAddress())+"</"+"DealerAddress"+">";
		sOrderInfo=sOrderInfo+"<"+"Phone"+">"+escapeXml(getPhone())+"</"+"Phone"+">";
		sOrderInfo=sOrderInfo+"<"+"LicenseNo"+">"+escapeXml(getLicenseNo())+"</"+"LicenseNo"+">";
		sOrderInfo=sOrderInfo+"<"+"TaxNo"+">"+escapeXml(getTaxNo())+"</"+"TaxNo"+">";
		sOrderInfo=sOrderInfo+"<"+"ProtocolNo"+">"+escapeXml(getProtocolNo())+"</"+"ProtocolNo"+">";
		sOrderInfo=sOrderInfo+"<"+"BankAccount"+">"+escapeXml(getBankAccount())+"</"+"BankAccount"+">";
		sOrderInfo=sOrderInfo+"<"+"Grade"+">"+escapeXml(getGrade())+"</"+"Grade"+">";
		sOrderInfo=sOrderInfo+"<"+"PostCode"+">"+escapeXml(getPostCode())+"</"+"PostCode"+">";
		sOrderInfo=sOrderInfo+"<"+"Industry"+">"+escapeXml(getIndustry())+"</"+"Industry"+">";
		sOrderInfo=sOrderInfo+"<"+"Comments"+">"+escapeXml(getComments())+"</"+"Comments"+">";
		sOrderInfo=sOrderInfo+"<"+"PhonePwd"+">"+escapeXml(getPhonePwd())+"</"+"PhonePwd"+">";
		sOrderInfo=sOrderInfo+"<"+"SpreadCode"+">"+escapeXml(getSpreadCode())+"</"+"SpreadCode"+">";
		return sOrderInfo;
}
	public void setSpreadCode(String spreadCode)
	{
		this.spreadCode = spreadCode;
	}

}
