/*
 * Carries one RemindRecord in a public field, with no header at all.
 */
package com.dallalio.response;

import com.dallalio.bill.RemindRecord;

public class ContractHolder {
  public RemindRecord remindRecord;
}
