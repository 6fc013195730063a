/*
 * Collects the fields of a payment request and renders them as one string through toString.
 * Several fields, such as terminalId, tradeNo, merId, bankId, cvv2 and password, have setters but
 * no getters, so toString is the only place they are read. Each field is handed to
 * ParamUtil.append under its own key, in declaration order, and the last character of the result
 * is then removed.
 */
package com.dallanex.creditcard.android;

/**
 * 
 * 组装支付请求参数
 */

public class PayRequestInfo {

    /**
     * Values are stored exactly as given, and no setter checks their format or rejects null.
     */
    private String terminalId; // 设备终端号
    private String mobileId; // 手机号
    private String tradeNo; // 交易订单号
    private String secretCardId; // 安全卡id
    private String cardId; // 卡号
    private String merId; // 商户编号
    private String binBankId; // 卡所属银行标识
    private String bankId; // 发卡银行号
    private String identityType; // 证件类型
    private String identityCode; // 证件号码
    private String cardHolder; // 持卡人信息
    private String cvv2; // 信用卡背面后三位
    private String validDate; // 有效期
    private String password; // 交易密码
    private String verifyCode; // 手机验证码

    public String getMobileId() {
        return mobileId;
    }

    public void setTerminalId(String _terminalId) {
        terminalId = _terminalId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setMobileId(String _mobileId) {
        mobileId = _mobileId;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setTradeNo(String _tradeNo) {
        tradeNo = _tradeNo;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public void setSecretCardId(String _secretCardId) {
        secretCardId = _secretCardId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setCardId(String _cardId) {
        cardId = _cardId;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setMerId(String _merId) {
        merId = _merId;
    }

    public void setBinBankId(String _binBankId) {
        binBankId = _binBankId;
    }

    public void setBankId(String _bankId) {
        bankId = _bankId;
    }

    public void setIdentityType(String _identityType) {
        identityType = _identityType;
    }

    public void setIdentityCode(String _identityCode) {
        identityCode = _identityCode;
    }

    public void setCardHolder(String _cardHolder) {
        cardHolder = _cardHolder;
    }

    public void setPassword(String _password) {
        password = _password;
    }

    public void setVerifyCode(String _verifyCode) {
        verifyCode = _verifyCode;
    }

    public void setCvv2(String _cvv) {
        cvv2 = _cvv;
    }

    public void setValidDate(String _validDate) {
        validDate = _validDate;
    }

    @Override
    public String toString() {

        // One buffer is shared by every append call, so the order of the calls below fixes the
        // order of keys in the output.
        StringBuffer tmpBuffer = new StringBuffer();

        ParamUtil.append(tmpBuffer, "terminalId", terminalId);
        ParamUtil.append(tmpBuffer, "mobileId", mobileId);
        ParamUtil.append(tmpBuffer, "tradeNo", tradeNo);
        ParamUtil.append(tmpBuffer, "secretCardId", secretCardId);
        ParamUtil.append(tmpBuffer, "cardId", cardId);
        ParamUtil.append(tmpBuffer, "merId", merId);
        ParamUtil.append(tmpBuffer, "binBankId", binBankId);
        ParamUtil.append(tmpBuffer, "bankId", bankId);
        ParamUtil.append(tmpBuffer, "identityType", identityType);
        ParamUtil.append(tmpBuffer, "identityCode", identityCode);
        ParamUtil.append(tmpBuffer, "cardHolder", cardHolder);
        // The output includes cvv2, password and verifyCode as given, so anything that prints or
        // stores this string holds them too.
        ParamUtil.append(tmpBuffer, "cvv2", cvv2);
        ParamUtil.append(tmpBuffer, "validDate", validDate);
        ParamUtil.append(tmpBuffer, "password", password);
        // If no append wrote anything, the buffer is empty and the trim below calls
        // deleteCharAt(-1), which throws StringIndexOutOfBoundsException.
        ParamUtil.append(tmpBuffer, "verifyCode", verifyCode);

        // trim last char
        tmpBuffer.deleteCharAt(tmpBuffer.length() - 1);

        return tmpBuffer.toString();
    }

}
