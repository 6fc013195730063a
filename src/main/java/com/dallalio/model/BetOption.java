/*
 * Mutable holder for an option with code, name and value strings plus a list of BetGroup choices;
 * the list is built in the constructor, never replaced, and getChoices returns that same list for
 * callers to add to.
 */
package com.dallalio.model;

import java.util.ArrayList;

public class BetOption {
    private String code;
    private String name;
    private String value;
    private ArrayList choices;
    
    public BetOption(){
        choices = new ArrayList();
    }
    
    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ArrayList<BetGroup> getChoices() {
        return choices;
    }
}
