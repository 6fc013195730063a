/*
 * Holds one flight segment as ten strings and turns them into ten upper-case XML elements with no
 * root element. The getters and setters store and return the values as given. toXml reads each
 * field through its getter, escapes it with escapeXml and appends its tag pair in a fixed order,
 * from DPT to PRIVILEGE.
 */
package com.dallalio.request;

public class FlightInfo
{
	private String dpt;//	起场机场
	private String arr;	//到达机场
	private String dptTime; //起飞时间
	private String arrTime;//到达时间
	private String airTime; //飞行时间
	private String carrier;//承运人
	private String discount;//折扣率
	private String code;//舱位代码
	private String planType;//机型
	private String privilege;//舱位等级
	/**
	 * Times, discount and codes are kept as text, so no time arithmetic or discount calculation
	 * takes place in this class.
	 */
	public String getDpt()
	{
		return dpt;
	}
	public void setDpt(String dpt)
	{
		this.dpt = dpt;
	}
	public String getArr()
	{
		return arr;
	}
	public void setArr(String arr)
	{
		this.arr = arr;
	}
	public String getDptTime()
	{
		return dptTime;
	}
	public void setDptTime(String dptTime)
	{
		this.dptTime = dptTime;
	}
	public String getArrTime()
	{
		return arrTime;
	}
	public void setArrTime(String arrTime)
	{
		this.arrTime = arrTime;
	}
	public String getAirTime()
	{
		return airTime;
	}
	public void setAirTime(String airTime)
	{
		this.airTime = airTime;
	}
	public String getCarrier()
	{
		return carrier;
	}
	public void setCarrier(String carrier)
	{
		this.carrier = carrier;
	}
	public String getDiscount()
	{
		return discount;
	}
	public void setDiscount(String discount)
	{
		this.discount = discount;
	}
	public String getCode()
	{
		return code;
	}
	public void setCode(String code)
	{
		this.code = code;
	}
	public String getPlanType()
	{
		return planType;
	}
	public void setPlanType(String planType)
	{
		this.planType = planType;
	}
	public String getPrivilege()
	{
		return privilege;
	}
	public void setPrivilege(String privilege)
	{
		this.privilege = privilege;
	}
	/**
	 * Ampersand goes first so the entities made for < and > keep a single &. For example, "A<B"
	 * becomes "A&lt;B", and "A&B" becomes "A&amp;B". Null is returned as null.
	 */
	private static String escapeXml(String s)
	{
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	public String toXml()
	{
		// All ten elements are always written. A field that was never set produces the text null
		// inside its tags, because a null String concatenates as "null".
		String sOrderInfo="";
		sOrderInfo=sOrderInfo+"<"+"DPT"+">"+escapeXml(getDpt())+"</"+"DPT"+">";
		sOrderInfo=sOrderInfo+"<"+"ARR"+">"+escapeXml(getArr())+"</"+"ARR"+">";
		sOrderInfo=sOrderInfo+"<"+"DPTTIME"+">"+escapeXml(getDptTime())+"</"+"DPTTIME"+">";
		sOrderInfo=sOrderInfo+"<"+"ARRTIME"+">"+escapeXml(getArrTime())+"</"+"ARRTIME"+">";
		// The airTime value is written under the element name AIRLIME, exactly as spelled here.
		sOrderInfo=sOrderInfo+"<"+"AIRLIME"+">"+escapeXml(getAirTime())+"</"+"AIRLIME"+">";
		sOrderInfo=sOrderInfo+"<"+"CARRIER"+">"+escapeXml(getCarrier())+"</"+"CARRIER"+">";
		sOrderInfo=sOrderInfo+"<"+"DISCOUNT"+">"+escapeXml(getDiscount())+"</"+"DISCOUNT"+">";
		sOrderInfo=sOrderInfo+"<"+"CODE"+">"+escapeXml(getCode())+"</"+"CODE"+">";
		sOrderInfo=sOrderInfo+"<"+"PLANTYPE"+">"+escapeXml(getPlanType())+"</"+"PLANTYPE"+">";
		sOrderInfo=sOrderInfo+"<"+"PRIVILEGE"+">"+escapeXml(getPrivilege())+"</"+"PRIVILEGE"+">";
		return sOrderInfo;
	}
	
	
}
