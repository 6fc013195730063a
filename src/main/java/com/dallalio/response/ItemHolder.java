/*
 * Pairs a PaymentNotice header with one UserProfile in public fields.
 */
package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.bill.UserProfile;

public class ItemHolder {
  public PaymentNotice header;
  public UserProfile profile;
}
