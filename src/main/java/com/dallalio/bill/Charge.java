/*
 * Holds one charge's identifier, name, amount and date, each stored as an unparsed string through
 * its own setter.
 */
package com.dallalio.bill;

public class Charge {
  private String chargeId;
  private String chargeName;
  private String chargeAmount;
  private String chargeDate;

  public void setChargeId(String chargeId) {
    this.chargeId = chargeId;
  }

  public void setChargeName(String chargeName) {
    this.chargeName = chargeName;
  }

  public void setChargeAmount(String chargeAmount) {
    this.chargeAmount = chargeAmount;
  }

  public void setChargeDate(String chargeDate) {
    this.chargeDate = chargeDate;
  }
}
