/*
 * Serializable value holder for one bank card, with string fields set and read back unchanged
 * through plain accessors. BankSelectorLayout reads its code to pick an icon and its name for the
 * label.
 */
package com.dallanex.creditcard.android;

import java.io.Serializable;

/**
 * 
 * 银行卡信息
 */

public class BankCardInfo implements Serializable {

    private String id; // 银行卡ID
    private String name; // 银行卡名称
    private String code; // 银行卡代码
    private String type; // 类型
    /**
     * logo and flag carry no comment here, and this class only stores and returns them without
     * interpreting them.
     */
    private String logo;
    private String flag;
    private String remark; // 描述

    public String getId() {
        return id;
    }

    public void setId(String _id) {
        this.id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String _name) {
        this.name = _name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String _code) {
        this.code = _code;
    }

    public String getType() {
        return type;
    }

    public void setType(String _type) {
        this.type = _type;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String _logo) {
        this.logo = _logo;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String _flag) {
        this.flag = _flag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String _remark) {
        this.remark = _remark;
    }
}
