/*
 * Collects order fields as name/value pairs and renders them as a flat run of XML elements for a
 * request body. Each setter stores its value under a fixed upper-case element name. The
 * LinkedHashMap keeps first-set order, and setting a field again replaces its value without moving
 * it. Values are escaped for &, < and > when stored, so toXml only joins the stored pairs.
 */
package com.dallalio.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The flight order's own fields (SAVEORDER), written in the order they are set, each under its
 * upper-case name; unset fields are left out.
 */
public class OrderInfo {
	/**
	 * Example: setRemark("a"), setOrderNo("1"), setRemark("b") renders
	 * <REMARK>b</REMARK><ORDERNO>1</ORDERNO>, because the repeated put keeps REMARK's first
	 * position.
	 */
	private final Map<String, String> fields = new LinkedHashMap<String, String>();

	private void put(String name, String value) {
		// A null value is stored as the text null, so the element is still written. & is replaced
		// first so the & inside &lt; and &gt; is not escaped again. Example: a<b&c becomes
		// a&lt;b&amp;c.
		fields.put(name, value == null ? "null" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
	}

	public String toXml() {
		// If no setter was called, toXml returns an empty string.
		String xml = "";
		for (Map.Entry<String, String> e : fields.entrySet()) {
			xml += "<" + e.getKey() + ">" + e.getValue() + "</" + e.getKey() + ">";
		}
		return xml;
	}

	/**
	 * Each setter below only fixes the element name, and the output follows the order in which
	 * fields were first set, not the order of these methods.
	 */
	public void setOrderNo(String value) {
		put("ORDERNO", value);
	}

	public void setAirlineCode(String value) {
		put("AIRLINECODE", value);
	}

	public void setContactName(String value) {
		put("CONTACTNAME", value);
	}

	public void setContactPhone(String value) {
		put("CONTACTPHONE", value);
	}

	public void setRemark(String value) {
		put("REMARK", value);
	}

	public void setFlightType(String value) {
		put("FLIGHTTYPE", value);
	}

	public void setTotalPrice(String value) {
		put("TOTALPRICE", value);
	}

	public void setOrderMemo(String value) {
		put("ORDERMEMO", value);
	}

	public void setUserId(String value) {
		put("USERID", value);
	}

	public void setAgentCode(String value) {
		put("AGENTCODE", value);
	}

	public void setOrderSource(String value) {
		put("ORDERSOURCE", value);
	}

	public void setPayMethod(String value) {
		put("PAYMETHOD", value);
	}

	public void setDeviceInfo(String value) {
		put("DEVICEINFO", value);
	}

	public void setClientIp(String value) {
		put("CLIENTIP", value);
	}

	public void setNotifyUrl(String value) {
		put("NOTIFYURL", value);
	}

	public void setReserved1(String value) {
		put("RESERVED1", value);
	}

	public void setReserved2(String value) {
		put("RESERVED2", value);
	}

	public void setReserved3(String value) {
		put("RESERVED3", value);
	}

	public void setReserved4(String value) {
		put("RESERVED4", value);
	}

	public void setReserved5(String value) {
		put("RESERVED5", value);
	}

	public void setReserved6(String value) {
		put("RESERVED6", value);
	}

	public void setReserved7(String value) {
		put("RESERVED7", value);
	}

	public void setTradeNo(String value) {
		put("TRADENO", value);
	}

	public void setTradeMemo(String value) {
		put("TRADEMEMO", value);
	}

	public void setBookingKey(String value) {
		put("BOOKINGKEY", value);
	}

	public void setTripType(String value) {
		put("TRIPTYPE", value);
	}

	public void setAdultCount(String value) {
		put("ADULTCOUNT", value);
	}

	public void setChildCount(String value) {
		put("CHILDCOUNT", value);
	}

	public void setInfantCount(String value) {
		put("INFANTCOUNT", value);
	}

	public void setSeatType(String value) {
		put("SEATTYPE", value);
	}

	public void setInsuranceType(String value) {
		put("INSURANCETYPE", value);
	}

	public void setCouponType(String value) {
		put("COUPONTYPE", value);
	}

	public void setContactText(String value) {
		put("CONTACTTEXT", value);
	}

	public void setPhoneText(String value) {
		put("PHONETEXT", value);
	}

	public void setPayerName(String value) {
		put("PAYERNAME", value);
	}

	public void setPayerPhone(String value) {
		put("PAYERPHONE", value);
	}

	public void setPayerEmail(String value) {
		put("PAYEREMAIL", value);
	}

	public void setPayType(String value) {
		put("PAYTYPE", value);
	}

	public void setPayNote(String value) {
		put("PAYNOTE", value);
	}

	public void setPayAccount(String value) {
		put("PAYACCOUNT", value);
	}

	public void setPayBank(String value) {
		put("PAYBANK", value);
	}

	public void setPayCard(String value) {
		put("PAYCARD", value);
	}

	public void setPayStatus(String value) {
		put("PAYSTATUS", value);
	}

	public void setPayCode(String value) {
		put("PAYCODE", value);
	}

	public void setPrimaryTotal(String value) {
		put("PRIMARYTOTAL", value);
	}

	public void setPrimaryTaxTotal(String value) {
		put("PRIMARYTAXTOTAL", value);
	}

	public void setPrimaryFeeTotal(String value) {
		put("PRIMARYFEETOTAL", value);
	}

	public void setPrimaryFeeText(String value) {
		put("PRIMARYFEETEXT", value);
	}

	public void setSecondaryFeeText(String value) {
		put("SECONDARYFEETEXT", value);
	}

}
