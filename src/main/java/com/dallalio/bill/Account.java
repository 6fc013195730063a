/*
 * Mutable holder for one account's id, name, balance and currency, all kept as strings; the
 * balance is text, so it must be parsed before any arithmetic.
 */
package com.dallalio.bill;

public class Account {
  private String accountId;
  private String accountName;
  private String balance;
  private String currency;

  public String getAccountId() {
    return accountId;
  }

  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  public String getAccountName() {
    return accountName;
  }

  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  public String getBalance() {
    return balance;
  }

  public void setBalance(String balance) {
    this.balance = balance;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  /**
   * Returns just the name, so a list or log that prints an account shows its name, and this
   * returns null when no name was set.
   */
  @Override
  public String toString() {
    return accountName;
  }
}
