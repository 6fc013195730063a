/*
 * Public header, a raw ArrayList of readings and one MeterReading, all set directly.
 */
package com.dallalio.response;

import com.dallalio.bill.MeterReading;
import com.dallalio.bill.PaymentNotice;
import java.util.ArrayList;

public class ReadingHolder {
  public PaymentNotice header;
  public ArrayList readings;
  public MeterReading reading;
}
