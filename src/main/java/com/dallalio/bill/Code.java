/*
 * Holds a single string code value behind a getter and setter.
 */
package com.dallalio.bill;

public class Code {
  private String codeValue;

  public String getCodeValue() {
    return codeValue;
  }

  public void setCodeValue(String codeValue) {
    this.codeValue = codeValue;
  }
}
