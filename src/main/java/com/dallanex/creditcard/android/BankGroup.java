/*
 * Holds a bank group's name, code, type and array of item strings. type can be set but has no
 * getter, and getItems returns the stored array reference.
 */
package com.dallanex.creditcard.android;

/**
 * 
 * 银行分组
 */

public class BankGroup {
    private int type;
    private String name; // 银行分组名称
    private String code;
    private String[] items;

    public String getName() {
        return name;
    }

    public void setType(int _type) {
        type = _type;
    }

    public void setName(String _name) {
        this.name = _name;
    }

    public void setItems(String[] _items) {
        items = _items;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String _code) {
        code = _code;
    }

    public String[] getItems() {
        return items;
    }
}
