/*
 * Holds one passenger's identity and fare data as eleven strings and turns them into eleven
 * upper-case XML elements with no root element. toXml reads each field through its getter, escapes
 * it with escapeXml and appends the tag pair in a fixed order. The three return-trip fields are
 * written under the tags PRICE1, AIRTAX1 and TAX1, directly after the outbound PRICE, AIRTAX and
 * TAX.
 */
package com.dallalio.request;

public class PassengerInfo 
{
	private String personName;//	乘机人姓名	PERSONNAME
	private String certificateType;//	证件类型	CERTIFICATETYPE
	private String certificateNumber;//	证件编号	CERTIFICATENUMBER
	private String passengerType;//	乘机人类型	PASSENGERTYPE
	private String insuranceDeal;//	是否成交保险	INSURANCEDEAL
	/**
	 * Prices and taxes are kept as text. Nothing here adds them up or checks that they are
	 * numbers, so a value such as "1,200" is sent unchanged.
	 */
	private String price;//	价格	PRICE
	private String airTax;//	基建	AIRTAX
	private String tax;//	机票燃油	TAX
	private String returnPrice;//	回程价格	PRICE1
	private String returnAirTax;//回程基建	AIRTAX1
	private String returnTax;//	回程机票燃油	TAX1
	
	public String getPersonName()
	{
		return personName;
	}
	public void setPersonName(String personName)
	{
		this.personName = personName;
	}
	public String getCertificateType() 
	{
		return certificateType;
	}
	public void setCertificateType(String certificateType) 
	{
		this.certificateType = certificateType;
	}
	public String getCertificateNumber() 
	{
		return certificateNumber;
	}
	public void setCertificateNumber(String certificateNumber) 
	{
		this.certificateNumber = certificateNumber;
	}
	public String getPassengerType() 
	{
		return passengerType;
	}
	public void setPassengerType(String passengerType) 
	{
		this.passengerType = passengerType;
	}
	public String getInsuranceDeal() 
	{
		return insuranceDeal;
	}
	public void setInsuranceDeal(String insuranceDeal) 
	{
		this.insuranceDeal = insuranceDeal;
	}
	public String getPrice() 
	{
		return price;
	}
	public void setPrice(String price) 
	{
		this.price = price;
	}
	public String getAirTax() 
	{
		return airTax;
	}
	public void setAirTax(String airTax) 
	{
		this.airTax = airTax;
	}
	public String getTax() 
	{
		return tax;
	}
	public void setTax(String tax) 
	{
		this.tax = tax;
	}
	public String getReturnPrice() 
	{
		return returnPrice;
	}
	public void setReturnPrice(String returnPrice) 
	{
		this.returnPrice = returnPrice;
	}
	public String getReturnAirTax() 
	{
		return returnAirTax;
	}
	public void setReturnAirTax(String returnAirTax) 
	{
		this.returnAirTax = returnAirTax;
	}
	public String getReturnTax() 
	{
		return returnTax;
	}
	public void setReturnTax(String returnTax) 
	{
		this.returnTax = returnTax;
	}
	
	/**
	 * Replaces & first and then < and >, so "5<6" becomes "5&lt;6" and "a&b" becomes "a&amp;b".
	 * Null is returned as null.
	 */
	private static String escapeXml(String s)
	{
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
	public String toXml()
	{
		// Every element is always written. A return-trip field that was never set still appears,
		// for example <PRICE1>null</PRICE1>, because a null String concatenates as "null".
		String sOrderInfo="";
		sOrderInfo=sOrderInfo+"<"+"PERSONNAME"+">"+escapeXml(getPersonName())+"</"+"PERSONNAME"+">";
		sOrderInfo=sOrderInfo+"<"+"CERTIFICATETYPE"+">"+escapeXml(getCertificateType())+"</"+"CERTIFICATETYPE"+">";
		sOrderInfo=sOrderInfo+"<"+"CERTIFICATENUMBER"+">"+escapeXml(getCertificateNumber())+"</"+"CERTIFICATENUMBER"+">";
		sOrderInfo=sOrderInfo+"<"+"PASSENGERTYPE"+">"+escapeXml(getPassengerType())+"</"+"PASSENGERTYPE"+">";
		sOrderInfo=sOrderInfo+"<"+"INSURANCEDEAL"+">"+escapeXml(getInsuranceDeal())+"</"+"INSURANCEDEAL"+">";
		sOrderInfo=sOrderInfo+"<"+"PRICE"+">"+escapeXml(getPrice())+"</"+"PRICE"+">";
		sOrderInfo=sOrderInfo+"<"+"AIRTAX"+">"+escapeXml(getAirTax())+"</"+"AIRTAX"+">";
		sOrderInfo=sOrderInfo+"<"+"TAX"+">"+escapeXml(getTax())+"</"+"TAX"+">";
		sOrderInfo=sOrderInfo+"<"+"PRICE1"+">"+escapeXml(getReturnPrice())+"</"+"PRICE1"+">";
		sOrderInfo=sOrderInfo+"<"+"AIRTAX1"+">"+escapeXml(getReturnAirTax())+"</"+"AIRTAX1"+">";
		sOrderInfo=sOrderInfo+"<"+"TAX1"+">"+escapeXml(getReturnTax())+"</"+"TAX1"+">";
		
		
		return sOrderInfo;
	}
}
