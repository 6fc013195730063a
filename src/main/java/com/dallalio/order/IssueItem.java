/*
 * Copies one issue entry (lottery id, issue and award code) from JSON into string fields, each
 * empty when its key is missing. A null object changes nothing.
 */
package com.dallalio.order;

import org.json.JSONObject;

public class IssueItem {
    /**
     * 彩种ID
     */
    public String lotteryId;
    /**
     * 期号
     */
    public String issue;
    /**
     * 开奖号
     */
    public String awardCode;

    public void parse(JSONObject obj) {
        if (obj != null) {
            lotteryId = obj.optString("lotteryId", "");
            issue = obj.optString("issue", "");
            awardCode = obj.optString("awardCode", "");
        }
    }
}
