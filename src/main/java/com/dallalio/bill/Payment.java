/*
 * Holds one payment's identifier, method, amount, date and status, each stored as an unparsed
 * string through its own setter; amount and date follow no format rule here.
 */
package com.dallalio.bill;

public class Payment {
  private String paymentId;
  private String paymentMethod;
  private String paymentAmount;
  private String paymentDate;
  private String paymentStatus;

  public void setPaymentId(String paymentId) {
    this.paymentId = paymentId;
  }

  public void setPaymentMethod(String paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  public void setPaymentAmount(String paymentAmount) {
    this.paymentAmount = paymentAmount;
  }

  public void setPaymentDate(String paymentDate) {
    this.paymentDate = paymentDate;
  }

  public void setPaymentStatus(String paymentStatus) {
    this.paymentStatus = paymentStatus;
  }
}
