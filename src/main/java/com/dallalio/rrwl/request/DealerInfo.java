/*
 * Holds a dealer's registration details and renders them as five sibling XML elements for a
 * request body, with no enclosing root element.
 */
package com.dallalio.rrwl.request;

import com.dallalio.DallaLioApp;

public class DealerInfo {
	private String userId;
	private String dealerName;
	private String phone;
	private String address;
	private String certifyNo;
	
	public String getDealerName(){
		// Null becomes an empty string, and any other value goes through
		// DallaLioApp.stripSpecialChars before it is returned, so toXml never sees the raw field.
		// The phone, address and certify-number getters follow the same rule.
		return dealerName == null ? "" : DallaLioApp.stripSpecialChars(dealerName);
	}
	
	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getPhone(){
		return phone == null ? "" : DallaLioApp.stripSpecialChars(phone);
	}

	public void setDealerName(String dealerName){
		this.dealerName = dealerName;
	}
	
	public String getAddress(){
		return address == null ? "" : DallaLioApp.stripSpecialChars(address);
	}

	public void setPhone(String phone){
		this.phone = phone;
	}
	
	public String getCertifyNo(){
		return certifyNo == null ? "" : DallaLioApp.stripSpecialChars(certifyNo);
	}

	public void setAddress(String address){
		this.address = address;
	}
	
	public String toXml(){
		String xml = "";
		// Only userId bypasses a getter, so it is written raw, and an unset value appears as the
		// text null.
		xml += "<strUserId>" + userId + "</strUserId>";
		xml += "<strDealerName>" + getDealerName() + "</strDealerName>";
		xml += "<strPhone>" + getPhone() + "</strPhone>";
		xml += "<strDealerAddress>" + getAddress() + "</strDealerAddress>";
		xml += "<strCertifyNo>" + getCertifyNo() + "</strCertifyNo>";
	
		return xml;
	}

	public void setCertifyNo(String certifyNo){
		this.certifyNo = certifyNo;
	}		
}
