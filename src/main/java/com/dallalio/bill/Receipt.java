/*
 * Holds one receipt's number, date, amount, status, note and type as strings. The fields have
 * package access, so classes in com.dallalio.bill can read or write them directly without the
 * accessors. The setters take parameters named for a bill but store into the matching receipt
 * field.
 */
package com.dallalio.bill;

public class Receipt {

  String receiptNo;
  String receiptDate;
  String receiptAmount;
  String receiptStatus;
  String receiptNote;
  String receiptType;

  public String getReceiptNote() {
    return receiptNote;
  }

  public void setReceiptNote(String receiptNote) {
    this.receiptNote = receiptNote;
  }

  public String getReceiptDate() {
    return receiptDate;
  }

  public void setReceiptNo(String billNo) {
    this.receiptNo = billNo;
  }

  public String getReceiptAmount() {
    return receiptAmount;
  }

  public void setReceiptDate(String billDate) {
    this.receiptDate = billDate;
  }

  public String getReceiptStatus() {
    return receiptStatus;
  }

  public void setReceiptAmount(String billAmount) {
    this.receiptAmount = billAmount;
  }

  public void setReceiptStatus(String billStatus) {
    this.receiptStatus = billStatus;
  }

  public void setReceiptType(String value) {
    receiptType = value;
  }
}
