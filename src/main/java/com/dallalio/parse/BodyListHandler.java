/*
 * startDocument creates the notice and item list, startElement tracks whether parsing is in head
 * or body, characters writes head fields or grows body items, and toResponse hands both to a
 * ListResponse. Each element nested in body gets one Item, created on its first text chunk, while
 * an element with no text gets none. startDocument must run first, since characters writes into
 * the objects it creates.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import com.dallalio.bill.Item;
import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.ListResponse;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Collects the head into a PaymentNotice and turns the text of each element inside body into an
 * Item keyed by its element name.
 */
public class BodyListHandler extends DefaultHandler {
    private PaymentNotice header;
    private ArrayList<Item> items;

    public ListResponse toResponse(){
        ListResponse response = new ListResponse();
        response.header = header;
        response.list = items;
        return response;
    }

    private String elementName = null;
    private String section = "";
    /**
     * Item being filled for the current element: it is null until that element's first text chunk
     * and is reset at every start and end tag, so one element never feeds two Items.
     */
    private Item bodyItem = null;
    /**
     * One text buffer serves both sections and is cleared at every start tag, so it only ever
     * holds the current element's text.
     */
    private StringBuilder bodyText = new StringBuilder();

    @Override
    public void characters(char[] ch, int start, int length) {
        if (elementName != null) {
            String data = new String(ch, start, length);
            if (section.equals("header")) {
                bodyText.append(data);
                data = bodyText.toString();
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
            // One Item per element, so text split into several chunks is joined into one value.
            if (section.equals("body")) {
                // every element inside the body becomes a key/value item
                if (bodyItem == null) {
                    bodyItem = new Item();
                    bodyItem.setItemKey(elementName);
                    items.add(bodyItem);
                    bodyText.setLength(0);
                }
                bodyText.append(data);
                // The value is rewritten with the whole joined text on each chunk, so chunks "12"
                // and "34" leave the value 1234.
                bodyItem.setItemValue(bodyText.toString());
            }

        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // Clearing both ends the current element, so whitespace after a closing tag neither
        // creates an Item nor extends the last one.
        elementName = null;
        bodyItem = null;
    }

    @Override
    public void startDocument() {
        header = new PaymentNotice();
        items = new ArrayList<Item>();
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) {
        if (localName.equals("head")) {
            section = "header";
        }
        if (localName.equals("body")) {
            section = "body";
        }
        // Keeping body's own name null stops whitespace directly inside body from becoming an Item
        // keyed body.
        this.elementName = localName.equals("body") ? null : localName;
        bodyItem = null;
        bodyText.setLength(0);
    }
}
