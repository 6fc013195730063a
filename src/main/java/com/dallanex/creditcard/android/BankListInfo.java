/*
 * Describes one payment method: its code, card type, description and product number, plus two
 * untyped lists of banks and cards, all filled by setters and read back unchanged.
 */
package com.dallanex.creditcard.android;

import java.util.ArrayList;

/**
 * 
 * 支付方式描述
 */

public class BankListInfo {
    private String payType; // 支付方式代码
    private String cardType; // 银行卡类型
    private String payDesc; // 支付方式的描述
    private String productId; // 产品编号
    /**
     * Raw ArrayList with no element type, so callers must cast each element when reading it.
     */
    private ArrayList bankList;
    private ArrayList cardList;

    public ArrayList getCardList() {
        return cardList;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setCardList(ArrayList cardList) {
        this.cardList = cardList;
    }

    public String getPayType() {
        return payType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setBankList(ArrayList bankList) {
        this.bankList = bankList;
    }

    public String getCardType() {
        return cardType;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public ArrayList getBankList() {
        return bankList;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "BankListInfo [payType=" + payType + ", cardType=" + cardType + ", payDesc=" + payDesc + ", productId=" + productId + ", bankList="
                + bankList + "]";
    }

}
