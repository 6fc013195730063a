/*
 * Public PaymentNotice header with a private name string filled through its setter.
 */
package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;

public class NameHolder {
  public PaymentNotice header;
  private String name;

  public void setName(String name) {
    this.name = name;
  }
}
