/*
 * Holds one meter reading's identifier, value, date and type as strings set one at a time; the
 * value is text, so numeric use needs parsing by the caller.
 */
package com.dallalio.bill;

public class MeterReading {
  private String readingId;
  private String readingValue;
  private String readingDate;
  private String readingType;

  public String getReadingId() {
    return readingId;
  }

  public void setReadingId(String readingId) {
    this.readingId = readingId;
  }

  public void setReadingValue(String readingValue) {
    this.readingValue = readingValue;
  }

  public void setReadingDate(String readingDate) {
    this.readingDate = readingDate;
  }

  public void setReadingType(String readingType) {
    this.readingType = readingType;
  }
}
