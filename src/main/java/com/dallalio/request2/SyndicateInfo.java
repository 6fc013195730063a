/*
 * Holds the syndicate terms sent inside a SyndicateBetRequest: owner flag, declaration,
 * commission, share counts, secrecy settings, unit and total amounts, and the time window. toJson
 * is the only conversion and writes each field under a key with the same name; there is no parse
 * in this class. These key names match the ones SyndicateInfoResponse.parse reads.
 */
package com.dallalio.request2;

import org.json.JSONException;
import org.json.JSONObject;

public class SyndicateInfo {
    /**
     * 合买Id
     */
    public String syndicateId;

    /**
     * 是否为发起人
     */
    public Boolean isSyndicateOwner;

    /**
     * 本期宣言
     */
    public String declaration;
    /**
     * 佣金
     */
    public Integer commission;
    /**
     * 认购份数
     */
    public Integer divPortionNum;
    /**
     * 宣买份数
     */
    public Integer declarePortionNum;
    /**
     * 保底份数
     */
    public Integer guarPortionNum;
    /**
     * 是否保密
     */
    public Boolean isSecrecy;
    /**
     * 保密级别
     */
    public Integer secrecyLevel;
    /**
     * 截止公布时间
     */
    public String publicTime;
    /**
     * 单价
     */
    public Integer unitAmount;
    /**
     * 总金额
     */
    public Integer totalAmount;
    /**
     * 开始时间
     */
    public String startTime;
    /**
     * 结束时间
     */
    public String endTime;

    /**
     * Fields left null are dropped by put, so only the keys that were set are sent. A
     * JSONException is printed, and the partly filled object is still returned.
     */
    public JSONObject toJson() {
        JSONObject syn = new JSONObject();

        try {
            syn.put("syndicateId", syndicateId);
            syn.put("isSyndicateOwner", isSyndicateOwner);
            syn.put("declaration", declaration);
            syn.put("commission", commission);
            syn.put("divPortionNum", divPortionNum);
            syn.put("declarePortionNum", declarePortionNum);
            syn.put("guarPortionNum", guarPortionNum);
            syn.put("isSecrecy", isSecrecy);
            syn.put("secrecyLevel", secrecyLevel);
            syn.put("publicTime", publicTime);
            syn.put("unitAmount", unitAmount);
            syn.put("totalAmount", totalAmount);
            syn.put("startTime", startTime);
            syn.put("endTime", endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return syn;
    }
}
