/*
 * Header plus three string values, of which count is exposed as an int: null gives 0, text such as
 * 12 gives 12, and any non-numeric text throws NumberFormatException from Integer.parseInt.
 */
package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;

public class MeterValueHolder {
  public PaymentNotice header;
  private String rawValue;
  private String unit;
  private String count;

  public int getCount() {
    if (count != null) {
      return Integer.parseInt(count);
    } else {
      return 0;
    }
  }

  public void setRawValue(String rawValue) {
    this.rawValue = rawValue;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public void setCount(String count) {
    this.count = count;
  }
}
