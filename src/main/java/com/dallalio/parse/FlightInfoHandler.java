/*
 * A SAX handler fills four results from one document: head fields go into a PaymentNotice, four
 * FlightInfo children into an OrderParams, each flight row into a ChargeDetail and each entry of a
 * c_ block into a MeterInfo. toResponse returns all four together in a BillHolder. One section
 * string drives the routing: head sets it to header, the start of FlightInfo sets info, the end of
 * FlightInfo sets row, and any c_ element sets code. A record is created on a leading element
 * (lowyhj for flights, yhj for fare codes) and appended on a trailing one (cabincount, rateprice),
 * so those elements must open and close each record. startDocument must run first to create the
 * containers.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import com.dallalio.bill.ChargeDetail;
import com.dallalio.bill.MeterInfo;
import com.dallalio.bill.OrderParams;
import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.BillHolder;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class FlightInfoHandler extends DefaultHandler {
	private PaymentNotice header;
	private OrderParams flightInfo;
	private ArrayList<ChargeDetail> flights;
	private ArrayList<MeterInfo> fareCodes;
	private ChargeDetail flightFare;
	private MeterInfo fareCode;
	/**
	 * Suffix of the most recent c_ element, for example ABC from c_ABC; it is copied into each
	 * fare code read while that block is current.
	 */
	private String codeName;

	public BillHolder toResponse() {
		BillHolder holder = new BillHolder();
		holder.header = header;
		holder.orderParams = flightInfo;
		holder.flights = flights;
		holder.fares = fareCodes;
		return holder;
	}

	private String elementName = null;
	private String section = "";
	private StringBuilder text = new StringBuilder();

	@Override
	public void characters(char[] ch, int start, int length) {
		if (elementName != null) {
			String data = new String(ch, start, length);
			if (section.equals("header")) {
				text.append(ch, start, length);
				data = text.toString();
				if (elementName.equals("trade_id")) {
					header.setOrderNo(data);
				}
				if (elementName.equals("errcode")) {
					header.setPayStatus(data);
				}
				if (elementName.equals("errtext")) {
					header.setPayAmount(data);
				}
				if (elementName.equals("other_trade_id")) {
					header.setPayTime(data);
				}
			}
			// Applies only inside FlightInfo: here dpt and arr fill OrderParams, while the same
			// names after FlightInfo closes fill the flight row.
			if (section.equals("info")) {
				if (elementName.equals("airlines")) {
					flightInfo.setChannelCode(data);
				}
				if (elementName.equals("dpt")) {
					flightInfo.setChannelName(data);
				}
				if (elementName.equals("arr")) {
					flightInfo.setTradeType(data);
				}
				if (elementName.equals("date")) {
					flightInfo.setTradeRemark(data);
				}
			}

			// Fields take only the current chunk and write to the ChargeDetail that the latest
			// lowyhj start tag created in the row section.
			if (section.equals("row")) {
				if (elementName.equals("lowyhj")) {
					flightFare.setBillNo(data);
				}
				if (elementName.equals("lowzcid")) {
					flightFare.setBillName(data);
				}
				if (elementName.equals("lowcodename")) {
					flightFare.setPayerId(data);
				}
				if (elementName.equals("dpt")) {
					flightFare.setPayerName(data);
				}
				if (elementName.equals("arr")) {
					flightFare.setStartTime(data);
				}
				if (elementName.equals("carrier")) {
					flightFare.setEndTime(data);
				}
				if (elementName.equals("code")) {
					flightFare.setUnitCode(data);
				}
				if (elementName.equals("codeshare")) {
					flightFare.setUnitName(data);
				}
				// times without a colon get one after the hour digits
				if (elementName.equals("dpttime")) {
					// For example 0830 becomes 08:30, and a value shorter than two characters
					// makes substring throw StringIndexOutOfBoundsException.
					if (!data.contains(":")) {
						data = data.substring(0, 2) + ":"
								+ data.substring(2, data.length());
					}
					flightFare.setAmountDue(data);
				}
				if (elementName.equals("arrtime")) {
					// Same insertion as for dpttime, so 1105 becomes 11:05.
					if (!data.contains(":")) {
						data = data.substring(0, 2) + ":"
								+ data.substring(2, data.length());
					}
					flightFare.setAmountPaid(data);
				}
				if (elementName.equals("stops")) {
					flightFare.setDiscountCode(data);
				}
				if (elementName.equals("plantype")) {
					flightFare.setDiscountAmount(data);
				}
				if (elementName.equals("meal")) {
					flightFare.setLateFee(data);
				}
				if (elementName.equals("tax")) {
					flightFare.setInvoiceNo(data);
				}
				if (elementName.equals("airtax")) {
					flightFare.setInvoiceTitle(data);
				}
				if (elementName.equals("yprice")) {
					flightFare.setTaxNo(data);
				}
				if (elementName.equals("eticket")) {
					flightFare.setTaxAmount(data);
				}
				if (elementName.equals("price")) {
					flightFare.setServiceFee(data);
				}
				if (elementName.equals("lowcode")) {
					flightFare.setChannelCode(data);
				}
				if (elementName.equals("lowstatus")) {
					flightFare.setChannelName(data);
				}
				if (elementName.equals("lowtype")) {
					flightFare.setRemarkCode(data);
				}
				if (elementName.equals("lowzk")) {
					flightFare.setRemarkText(data);
				}
				if (elementName.equals("lowcommisionprice")) {
					flightFare.setExt1(data);
				}
				if (elementName.equals("lowcommision")) {
					flightFare.setExt2(data);
				}
				if (elementName.equals("lowscgd")) {
					flightFare.setNote(data);
				}
				if (elementName.equals("lowtpgd")) {
					flightFare.setMemo(data);
				}
				if (elementName.equals("lowqzgd")) {
					flightFare.setExtraData(data);
				}
				if (elementName.equals("lowbzbz")) {
					flightFare.setExtraCode(data);
				}
				if (elementName.equals("cabincount")) {
					flightFare.setExtraValue(data);
				}
			}

			// Each fare entry starts at yhj, so yhj also stamps the current codeName, and a later
			// c_ element changes codeName for the entries after it.
			if (section.equals("code")) {
				if (elementName.equals("yhj")) {
					fareCode.setMeterNo(codeName);
					fareCode.setMeterAddress(data);
				}
				if (elementName.equals("codename")) {
					fareCode.setMeterType(data);
				}
				if (elementName.equals("zcid")) {
					fareCode.setLastReading(data);
				}
				if (elementName.equals("code")) {
					fareCode.setCurrentReading(data);
				}
				if (elementName.equals("type")) {
					fareCode.setUsageAmount(data);
				}
				if (elementName.equals("price")) {
					fareCode.setUsageUnit(data);
				}
				if (elementName.equals("status")) {
					fareCode.setUnitPrice(data);
				}
				if (elementName.equals("zk")) {
					fareCode.setMeterStatus(data);
				}
				if (elementName.equals("commisionprice")) {
					fareCode.setMeterBrand(data);
				}
				if (elementName.equals("commision")) {
					fareCode.setInstallDate(data);
				}
				if (elementName.equals("scgd")) {
					fareCode.setDueAmount(data);
				}
				if (elementName.equals("tpgd")) {
					fareCode.setPrevDue(data);
				}
				if (elementName.equals("bzbz")) {
					fareCode.setTierOne(data);
				}
				if (elementName.equals("qzgd")) {
					fareCode.setTierTwo(data);
				}
				if (elementName.equals("dealerprice")) {
					fareCode.setTierThree(data);
				}
				if (elementName.equals("dealerrate")) {
					fareCode.setRatio(data);
				}
				if (elementName.equals("rateprice")) {
					fareCode.setRemark(data);
				}
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		// Closing FlightInfo switches to row, so rows must follow FlightInfo and come before any
		// c_ block, because once section is code only head or FlightInfo changes it.
		if (localName.equals("FlightInfo")) {
			section = "row";
		}
		// A flight is added only when its cabincount closes; a row without cabincount is dropped
		// when the next lowyhj creates a new record.
		if (localName.equals("cabincount") && section.equals("row")) {
			flights.add(flightFare);
		}
		// A fare entry is likewise added only when rateprice closes inside a code block; without
		// it the next yhj replaces the entry.
		if (localName.equals("rateprice") && section.equals("code")) {
			fareCodes.add(fareCode);
		}
		elementName = null;
	}

	@Override
	public void startDocument() {
		header = new PaymentNotice();
		flightInfo = new OrderParams();
		flights = new ArrayList<ChargeDetail>();
		fareCodes = new ArrayList<MeterInfo>();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equals("head")) {
			section = "header";
		}
		if (localName.equals("FlightInfo")) {
			section = "info";
		}
		// The section check stops a lowyhj met outside the row section from starting a flight.
		if (localName.equals("lowyhj") && section.equals("row")) {
			flightFare = new ChargeDetail();
		}
		if (localName.equals("yhj") && section.equals("code")) {
			fareCode = new MeterInfo();
		}
		// elements named c_<name> open a fare code block
		if (localName.startsWith("c_")) {
			// substring(2) strips the two-character prefix, so c_ABC yields ABC.
			codeName = localName.substring(2);
			section = "code";
		}
		// Clearing restarts header text for each element.
		text.setLength(0);
		this.elementName = localName;
	}
}
