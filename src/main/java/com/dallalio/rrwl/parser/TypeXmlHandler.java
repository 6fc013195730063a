package com.dallalio.rrwl.parser;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.rrwl.model.ContactInfo;
import com.dallalio.rrwl.model.LabeledCode;
import com.dallalio.rrwl.result.ShopMenuFileResult;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This SAX parser handler is for parsing the lists of first and second level types from the result XML data.
 *
 */
public class TypeXmlHandler extends DefaultHandler {

    // Header of the stream
    private PaymentNotice header;

    // List of first level types retrieved from the stream
    private ArrayList firstTypes;

    // List of second level types retrieved from the stream
    private ArrayList secondTypes;

    // Current first level type
    private LabeledCode firstType;

    // Current second level type
    private ContactInfo secondType;

    // Variables for storing temporal parser data
    private String elementName = null;
    private String section = "";
    private StringBuffer buffer;

    /**
     * Get the lists of first and second level types from the stream.
     *
     * @return Lists of first and second level types
     */
    public ShopMenuFileResult getResult() {
        // menus and files are the handler's own lists, not copies, and are filled in document
        // order.
        ShopMenuFileResult result = new ShopMenuFileResult();
        result.header = header;
        result.menus = firstTypes;
        result.files = secondTypes;
        return result;
    }

    /**
     * Parse the stream initiated by the parser.
     *
     * @param chars A string to be parsed in a char array
     * @param start The number of chars to skipped before reading
     * @param length Length of the chars to be read
     */
    @Override
    public void characters(char[] chars, int start, int length) {
        // Between elements elementName is null, so whitespace text is dropped.
        if (elementName != null) {
            String currentValue = new String(chars, start, length);
            // Header values, like the type sections below, join split text through buffer.
            if (section.equals("header")) {
                buffer.append( chars, start, length );
                currentValue = buffer.toString();
                if (elementName.equals("trade_id")) {
                    header.setOrderNo(currentValue);
                }
                if (elementName.equals("errcode")) {
                    header.setPayStatus(currentValue);
                }
                if (elementName.equals("errtext")) {
                    header.setPayAmount(currentValue);
                }
                if (elementName.equals("other_trade_id")) {
                    header.setPayTime(currentValue);
                }
            }

            // firstType is non-null only after a firsttypeid element has opened in this section,
            // so firsttypeid must lead each first-level type record.
            if (section.equals("dt_FirstType")) {
                // buffer is cleared at every start tag, so curContent is the full text of the
                // current element so far.
                buffer.append( chars, start, length );
                String curContent = buffer.toString();

                if (elementName.equals("firsttypeid")) {
                    firstType.setLabel(curContent);
                }
                if (elementName.equals("firsttypename")) {
                    firstType.setCode(curContent);
                }
                if (elementName.equals("sort")) {
                    firstType.setRemark(curContent);
                }
            }

            // secondtypeid leads each second-level record. A firsttypeid inside this section
            // refers back to a parent type and does not start a new first-level entry, because the
            // section check in startElement excludes it.
            if (section.equals("dt_SecondType")) {
                buffer.append( chars, start, length );
                String curContent = buffer.toString();

                if (elementName.equals("secondtypeid")) {
                    secondType.setMobile(curContent);
                }
                if (elementName.equals("secondtypename")) {
                    secondType.setAddress(curContent);
                }
                if (elementName.equals("firsttypeid")) {
                    secondType.setName(curContent);
                }
            }
        }
    }

    /**
     * Clear the current element name.
     *
     * @param uri The Namespace URI, or the empty string if the element has no Namespace URI or if Namespace
     *            processing is not being performed.
     * @param localName The local name (without prefix), or the empty string if Namespace processing is not being performed.
     * @param qName The qualified name (with prefix), or the empty string if qualified names are not available.
     */
    @Override
    public void endElement(String uri, String localName, String qName) {
        // section is kept, so content after a section's closing tag is still read as that section.
        elementName = null;
    }

    /**
     * Initialize all list variables and some basic level data node.
     */
    @Override
    public void startDocument() {
        // The lists are rebuilt per document, so results from an earlier parse keep their own
        // lists.
        header = new PaymentNotice();
        firstTypes = new ArrayList();
        secondTypes = new ArrayList();
    }

    /**
     * Set current section and element name, init current data.
     *
     * @param uri The Namespace URI, or the empty string if the element has no Namespace URI or if Namespace
     *            processing is not being performed.
     * @param localName The local name (without prefix), or the empty string if Namespace processing is not being performed.
     * @param qName The qualified name (with prefix), or the empty string if qualified names are not available.
     * @param attributes The attributes attached to the element.  If there are no attributes, it shall be an empty
     *            Attributes object.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (localName.equals("head")) {
            section = "header";
        }

        // The buffer is reset before the section checks, and this happens on every start tag,
        // including section tags.
        buffer = new StringBuffer();
        if (localName.equals("dt_FirstType")) {
            section = "dt_FirstType";
        }

        if (localName.equals("dt_SecondType")) {
            section = "dt_SecondType";
        }

        // A new entry is added to the list as soon as its key tag opens, before its text is read.
        if (section.equals("dt_FirstType") && localName.equals("firsttypeid")) {
            firstType = new LabeledCode();
            firstTypes.add(firstType);
        }

        if (section.equals("dt_SecondType") && localName.equals("secondtypeid")) {
            secondType = new ContactInfo();
            secondTypes.add(secondType);
        }

        // This must be set after the record is created, since characters() writes into the newest
        // record.
        elementName = localName;
    }
}
