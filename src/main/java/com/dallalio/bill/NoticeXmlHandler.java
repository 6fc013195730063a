/*
 * Parses a notice XML reply with SAX into a PaymentNotice header and a Notice body, which toResult
 * returns as a NoticeHolder. startDocument makes fresh objects, startElement picks the section and
 * records the tag, characters routes text by section and tag, and endElement clears the tag.
 * Header text goes to PaymentNotice setters by tag name, and all row text joins into one content
 * string.
 */
package com.dallalio.bill;

import com.dallalio.response.NoticeHolder;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class NoticeXmlHandler extends DefaultHandler {
  private PaymentNotice header;
  private Notice notices;
  private String currentTag = null;
  /**
   * Changes only on a head or row start tag, so tags nested under head stay in the header section;
   * text before either tag is ignored.
   */
  private String currentSection = "";
  private StringBuffer contentBuffer = new StringBuffer();
  private StringBuilder text = new StringBuilder();

  public NoticeHolder toResult() {
    NoticeHolder result = new NoticeHolder();
    result.header = header;
    result.detail = notices;
    return result;
  }

  @Override
  public void characters(char[] ch, int start, int length) {
    if (currentTag != null) {
      String value = new String(ch, start, length);
      if (currentSection.equals("header")) {
        text.append(ch, start, length);
        // SAX may split one tag's text across calls, so the setter runs again with everything
        // gathered since the tag opened, and the last call holds the full value.
        value = text.toString();
        if (currentTag.equals("trade_id")) {
          header.setOrderNo(value);
        }
        if (currentTag.equals("errcode")) {
          header.setPayStatus(value);
        }
        if (currentTag.equals("errtext")) {
          header.setPayAmount(value);
        }
        if (currentTag.equals("other_trade_id")) {
          header.setPayTime(value);
        }
      }
      // SAX may split text into several calls, so row text is accumulated and the whole buffer
      // re-stored each time. The buffer is reset at the start of each document.
      if (currentSection.equals("noticecontent")) {
        contentBuffer.append(ch, start, length);
        notices.setContent(contentBuffer.toString());
      }
    }
  }

  @Override
  public void endElement(String uri, String localName, String qName) {
    currentTag = null;
  }

  @Override
  public void startDocument() {
    header = new PaymentNotice();
    notices = new Notice();
    contentBuffer.setLength(0);
  }

  @Override
  public void startElement(String uri, String localName, String qName,
      Attributes attributes) {
    // Matches on localName, which SAX leaves empty unless namespace processing is on, so the
    // parser must be namespace-aware for any section to be chosen.
    if (localName.equals("head")) {
      currentSection = "header";
    }
    if (localName.equals("row")) {
      currentSection = "noticecontent";
    }
    text.setLength(0);
    currentTag = localName;
  }
}
