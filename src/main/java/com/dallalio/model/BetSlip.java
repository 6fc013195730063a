/*
 * Mutable holder for a slip with code, title, amount and status strings plus a list of KeyValue
 * items. The list is created in the constructor and never replaced, so getItems always returns the
 * same live list and callers fill it directly. The string fields stay null until set, and amount
 * is kept as text with no numeric check.
 */
package com.dallalio.model;

import java.util.ArrayList;

public class BetSlip {
    private String code;
    private String title;
    private String amount;
    private String status;
    private ArrayList items;

    public BetSlip() {
        items = new ArrayList();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String value) {
        amount = value;
    }

    public ArrayList<KeyValue> getItems() {
        return items;
    }

    public void setStatus(String value) {
        status = value;
    }

    public String getStatus() {
        return status;
    }
}
