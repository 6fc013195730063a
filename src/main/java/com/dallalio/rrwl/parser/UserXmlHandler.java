package com.dallalio.rrwl.parser;

import com.dallalio.DallaLioApp;
import com.dallalio.bill.PaymentNotice;
import com.dallalio.rrwl.model.Event;
import com.dallalio.model.KeyValue;
import com.dallalio.rrwl.result.ReceiveResult;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This SAX parser handler is for parsing the user information from the result XML data.
 *
 */
public class UserXmlHandler extends DefaultHandler {

    // Header of the stream
    private PaymentNotice header;

    // User information
    private Event userInfo;
    // Current attached file record
    private KeyValue currentFile;
    // Parsed credit certification files
    private ArrayList creditFiles;

    // Variable for storing temporal parser data
    private StringBuffer buffer;
    // Variable for storing current element name of the stream
    private String elementName = null;
    // Variable for storing current section name of the stream
    private String section = "";

    /**
     * Get the user information from the stream.
     *
     * @return User information
     */
    public ReceiveResult getResult() {
        // header and userInfo are shared with the result, not copied.
        ReceiveResult result = new ReceiveResult();
        result.header = header;
        result.receiveData = userInfo;

        // Only the first user parsed while the static helper is null is stored there. Later parses
        // leave the existing helper in place.
        if (DallaLioApp.rrwlHelper == null) {
            DallaLioApp.rrwlHelper = userInfo;
        }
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
        if (elementName != null) {
            String currentValue = new String(chars, start, length);
            // Header values are joined in the buffer too.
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

            // userInfo is created in startDocument, so this section never sees null. Values split
            // across calls are joined in the buffer.
            if (section.equals("dt_UserInfo")) {
                buffer.append( chars, start, length );
                currentValue = buffer.toString();

                if (elementName.equals("publisherlevel")) {
                    userInfo.setTitle(currentValue);
                }
                if (elementName.equals("recipientlevel")) {
                    userInfo.setStartDate(currentValue);
                }
                if (elementName.equals("publisherrefused")) {
                    userInfo.setEndDate(currentValue);
                }
                if (elementName.equals("publisherquality")) {
                    userInfo.setPlace(currentValue);
                }
                if (elementName.equals("publisherovertime")) {
                    userInfo.setOrganizer(currentValue);
                }
                if (elementName.equals("recipientrefused")) {
                    userInfo.setContact(currentValue);
                }
                if (elementName.equals("recipientquality")) {
                    userInfo.setContactPhone(currentValue);
                }
                if (elementName.equals("recipientovertime")) {
                    userInfo.setPrice(currentValue);
                }
                if (elementName.equals("qualityassess")) {
                    userInfo.setCapacity(currentValue);
                }
                if (elementName.equals("attitudeassess")) {
                    userInfo.setStatus(currentValue);
                }
                if (elementName.equals("speedassess")) {
                    userInfo.setCategory(currentValue);
                }
                if (elementName.equals("shoplongitude")) {
                    userInfo.setTags(currentValue);
                }
                if (elementName.equals("shoplatitude")) {
                    userInfo.setDescription(currentValue);
                }
                if (elementName.equals("usertypeflag")) {
                    userInfo.setImageUrl(currentValue);
                }
                if (elementName.equals("industryid")) {
                    userInfo.setCreateTime(currentValue);
                }
            }

            if (section.equals("dt_UserFileInfo")) {
                // A new KeyValue is made on every fileid chunk. If the text arrives in pieces, the
                // last KeyValue holds the joined text, and filename and filetype apply to it.
                if (elementName.equals("fileid")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();

                    currentFile = new KeyValue();
                    currentFile.setKey(currentValue);
                }
                // currentFile is null until a fileid has been read, so fileid must come before
                // filename in each file record.
                if (elementName.equals("filename")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();

                    currentFile.setValue(currentValue);
                }
                // filetype is compared on the text joined so far, so a value that arrives split
                // matches once it is complete. Any other type is dropped.
                if (elementName.equals("filetype")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();

                    // A credit certification file goes to the credit file list,
                    // a user image file becomes the user's image detail
                    if (currentValue.equals("信用认证")) {
                        creditFiles.add(currentFile);
                    } else if (currentValue.equals("用户图像")) {
                        userInfo.setDetail(currentFile);
                    }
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
        // Only the element name is cleared. section persists until the next section tag.
        elementName = null;
    }

    /**
     * Initialize all list variables and some basic level data node.
     */
    @Override
    public void startDocument() {
        // creditFiles is linked to userInfo before parsing, so credit files added later appear in
        // its options.
        header = new PaymentNotice();
        userInfo = new Event();
        creditFiles = new ArrayList();
        userInfo.setOptions(creditFiles);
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

        // This is reset on every start tag, so buffer only ever holds text of the element
        // currently open.
        buffer = new StringBuffer();
        if (localName.equals("dt_UserInfo")) {
            section = "dt_UserInfo";
        }

        if (localName.equals("dt_UserFileInfo")) {
            section = "dt_UserFileInfo";
        }

        // Save current element name for further characters data reading in the method characters.
        elementName = localName;
    }

}
