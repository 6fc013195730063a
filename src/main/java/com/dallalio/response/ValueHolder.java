/*
 * Public PaymentNotice header plus one private string value read and written through its
 * accessors.
 */
package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;

public class ValueHolder {
  public PaymentNotice header; 
  private String value;

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
