/*
 * Collects a SAX reply into a PaymentNotice and a TicketRecord and returns both in one
 * ChargeHolder. startDocument creates the two objects, and startElement records which section and
 * element are open. characters sends that element's text to the matching setter, and endElement
 * stops text capture, so buildResult is read after parsing ends.
 */
package com.dallalio.parse;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.bill.TicketRecord;
import com.dallalio.response.ChargeHolder;

public class OrderReplyHandler extends DefaultHandler {
    private String currentName = null;
    private PaymentNotice header;
    private TicketRecord order;
    /**
     * Becomes header when a head element starts and dt_Order when a dt_Order element starts.
     * Nothing resets it, so it keeps the last section seen.
     */
    private String section = "";
    /**
     * Cleared at each start tag and filled only in the header section. A value split across calls
     * is therefore stored whole: chunks T then 1 give setOrderNo("T"), then setOrderNo("T1").
     */
    private StringBuilder text = new StringBuilder();

    public ChargeHolder buildResult() {
        ChargeHolder buf = new ChargeHolder();
        buf.header = header;
        buf.ticket = order;
        return buf;
    }

    public @Override
    void characters(char[] ch, int start, int length) {
        if (currentName == null)
            return;
        String value = new String(ch, start, length);
        if (section.equals("header")) {
            text.append(ch, start, length);
            value = text.toString();
            if (currentName.equals("trade_id"))
                header.setOrderNo(value);
            if (currentName.equals("errcode"))
                header.setPayStatus(value);
            if (currentName.equals("errtext"))
                header.setPayAmount(value);
            if (currentName.equals("other_trade_id"))
                header.setPayTime(value);
        }
        // Here each call passes only its own chunk. transstate goes to setTicketNo and balance to
        // setTicketStatus.
        if (section.equals("dt_Order")) {
            if (currentName.equals("transstate"))
                order.setTicketNo(value);
            if (currentName.equals("balance"))
                order.setTicketStatus(value);
        }
    }

    public @Override
    void startDocument() {
        header = new PaymentNotice();
        order = new TicketRecord();
    }

    public @Override
    void startElement(String uri, String localName, String qName,
                      Attributes attributes) {
        if (localName.equals("head"))
            section = "header";
        if (localName.equals("dt_Order"))
            section = "dt_Order";
        text.setLength(0);
        currentName = localName;
    }

    public @Override
    void endElement(String uri, String localName, String qName) {
        currentName = null;
    }

}
