/*
 * Holds the free text of a notice body; NoticeXmlHandler fills it from row text.
 */
package com.dallalio.bill;

public class Notice {
  private String content;

  public String getContent() {
    return content;
  }

  public void setContent(String value) {
    content = value;
  }
}
