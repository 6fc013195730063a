/*
 * Reads the head fields of a SAX reply into one PaymentNotice and returns it as the header of an
 * ArrearsHolder. startDocument creates the notice, and startElement records the open element and
 * switches to the header section on head. characters writes the element text to the matching
 * setter, and endElement ends capture until the next start tag.
 */
package com.dallalio.parse;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.ArrearsHolder;

public class TradeReplyHandler extends DefaultHandler {
    private String currentName = null;
    private PaymentNotice result;
    private String section = "";
    private StringBuilder text = new StringBuilder();

    public ArrearsHolder buildResult() {
        ArrearsHolder buf = new ArrearsHolder();
        buf.header = result;
        return buf;
    }

    public @Override
    void characters(char[] ch, int start, int length) {
        if (currentName == null)
            return;
        String value = new String(ch, start, length);
        if (section.equals("header")) {
            text.append(ch, start, length);
            // Rebuilding from the buffer makes the last call for an element pass its full text, so
            // partial values are overwritten. errcode, for example, is stored through setPayStatus
            // and errtext through setPayAmount.
            value = text.toString();
            if (currentName.equals("trade_id"))
                result.setOrderNo(value);
            if (currentName.equals("errcode"))
                result.setPayStatus(value);
            if (currentName.equals("errtext"))
                result.setPayAmount(value);
            if (currentName.equals("other_trade_id"))
                result.setPayTime(value);
        }
    }

    public @Override
    void endElement(String uri, String localName, String qName) {
        currentName = null;
    }

    public @Override
    void startDocument() {
        result = new PaymentNotice();
    }

    public @Override
    void startElement(String uri, String localName, String qName,
                      Attributes attributes) {
        if (localName.equals("head"))
            section = "header";
        text.setLength(0);
        currentName = localName;
    }

}
