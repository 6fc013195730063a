/*
 * Assembles complete request messages: a text prefix, an XML declaration, then a root element
 * holding the header's XML followed by a body element holding the info object's XML. Each builder
 * first stamps the passed HeaderRequest with a fresh random UUID trade id, so the caller's header
 * object is changed by every call.
 */
package com.dallalio.qrcodescan.payment;

import com.dallalio.request.HeaderRequest;

public class PaymentXmlBuilder {
	private static String xmlHeader = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
	private static String rootStart = "<root>";
	private static String rootEnd = "</root>";
	private static String bodyStart = "<body>";
	private static String bodyEnd = "</body>";

	public static String buildConfirmPayment(HeaderRequest headerReq, OrderConfirmInfo info){
		headerReq.setTradeId(java.util.UUID.randomUUID().toString());

		// The command name and a space come before the XML declaration, so the result is not a
		// bare XML document.
		String xml = "POSConfirmPayment " + xmlHeader;
		xml = xml + rootStart;
		xml = xml + headerReq.toXml();
		xml = xml + bodyStart;
		xml = xml + info.toXml();
		xml = xml + bodyEnd;
		xml = xml + rootEnd;
		
		return xml;

	}

	public static String buildSignQuery(HeaderRequest headerReq, SignQueryInfo info,String path){
		headerReq.setTradeId(java.util.UUID.randomUUID().toString());

		// Same layout as the confirm message, but the leading text is whatever the caller passes
		// as path.
		String xml = path + xmlHeader;
		xml = xml + rootStart;
		xml = xml + headerReq.toXml();
		xml = xml + bodyStart;
		xml = xml + info.toXml();
		xml = xml + bodyEnd;
		xml = xml + rootEnd;
		
		return xml;

	}
}
