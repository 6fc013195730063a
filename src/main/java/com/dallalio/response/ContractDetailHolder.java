package com.dallalio.response;

import com.dallalio.bill.Account;
import com.dallalio.bill.ContactInfo;
import com.dallalio.bill.OrderInfo;
import com.dallalio.bill.PaymentNotice;
import java.util.ArrayList;

/**
 * Game form (GameInfoHandler): notice, the game's info, its form fields and the choices of its select fields.
 */
public class ContractDetailHolder {
  public PaymentNotice header;
  public OrderInfo orderInfo;
  public ArrayList<ContactInfo> contacts;
  public ArrayList<Account> accounts;
}
