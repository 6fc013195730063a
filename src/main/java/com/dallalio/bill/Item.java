/*
 * Key and value pair of strings; the JSON builders write each item's key as a label and its value
 * as that label's value, escaping both.
 */
package com.dallalio.bill;

public class Item {
  private String itemKey;
  private String itemValue;

  public String getItemKey() {
    return itemKey;
  }

  public void setItemKey(String itemKey) {
    this.itemKey = itemKey;
  }

  public String getItemValue() {
    return itemValue;
  }

  public void setItemValue(String itemValue) {
    this.itemValue = itemValue;
  }
}
