/*
 * Serializable record of one bill's details, every value held as a String, so this class does no
 * parsing, validation or arithmetic. Callers that compare dates or add amounts must convert the
 * text themselves, and a field never set reads back as null.
 */
package com.dallalio.bill;

import java.io.Serializable;

/**
 * Serializable lets instances pass through Java object streams; each field is a String, which is
 * serializable as well, so no field blocks that.
 */
public class BillDetail2 implements Serializable {

  private String billId;
  private String billMonth;
  private String billAmount;
  private String billDate;
  private String usage;
  private String fee;
  private String discount;
  private String paid;
  private String note;
  private String meter;
  private String start;
  private String end;
  private String total;

  public String getBillId() {
    return billId;
  }

  public void setBillId(String billId) {
    this.billId = billId;
  }

  public String getDiscount() {
    return billDate;
  }

  public void setBillMonth(String billMonth) {
    this.billMonth = billMonth;
  }

  public String getUsage() {
    return usage;
  }

  public void setBillAmount(String billAmount) {
    this.billAmount = billAmount;
  }

  public String getPaid() {
    return discount;
  }

  public void setBillDate(String billDate) {
    this.billDate = billDate;
  }

  public String getNote() {
    return paid;
  }

  public void setUsage(String usage) {
    this.usage = usage;
  }

  /**
   * Start and end are kept as separate text values, with no check that one comes before the other.
   */
  public String getStart() {
    return start;
  }

  public void setFee(String fee) {
    this.fee = fee;
  }

  public String getEnd() {
    return end;
  }

  public void setDiscount(String discount) {
    this.discount = discount;
  }

  public String getTotal() {
    return total;
  }

  public void setPaid(String paid) {
    this.paid = paid;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public void setMeter(String meter) {
    this.meter = meter;
  }

  public void setStart(String start) {
    this.start = start;
  }

  public void setEnd(String end) {
    this.end = end;
  }

  public void setTotal(String total) {
    this.total = total;
  }
}
