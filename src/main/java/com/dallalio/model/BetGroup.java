/*
 * Mutable holder for a named, typed group of Label items with a remark; the item list is created
 * once in the constructor and never replaced.
 */
package com.dallalio.model;

import java.util.ArrayList;

public class BetGroup {
    private String name;
    private String type;
    private String remark;
    private ArrayList items;

    public BetGroup() {
        items = new ArrayList();
    }
    
    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
    
    public void setType(String value) {
        type = value;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the live list, not a copy, so callers add items to the group through it.
     */
    public ArrayList<Label> getItems() {
        return items;
    }
    
    public void setRemark(String value) {
        remark = value;
    }

    public String getRemark() {
        return remark;
    }
}
