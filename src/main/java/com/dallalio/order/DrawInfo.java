/*
 * Holds one draw record read from JSON. Every field is a string that defaults to empty, except the
 * lottery id, which is converted to an Integer.
 */
package com.dallalio.order;

import org.json.JSONObject;

public class DrawInfo {
    /**
     * 开奖号
     */
    public String awardCode;
    /**
     * 销售结束时间
     */
    public String endTime;
    /**
     * 期号
     */
    public String issue;
    /**
     * 彩种ID
     */
    public Integer lotteryId;
    /**
     * 开奖时间
     */
    public String openDate;
    /**
     * 返回码
     */
    public String responseCode;
    /**
     * 销售开始时间
     */
    public String startTime;
    /**
     * 开奖状态
     */
    public String status;

    public void parse(JSONObject obj) {
        if (obj != null) {
            awardCode = obj.optString("awardCode", "");
            endTime = obj.optString("endTime", "");
            issue = obj.optString("issue", "");
            String s = obj.optString("lotteryId", "");
            // Empty or "null" text leaves lotteryId null instead of being parsed. For example "12"
            // becomes 12, while non-numeric text such as "abc" makes Integer.parseInt throw
            // NumberFormatException out of parse.
            if (s != null && s.length() != 0 && !"null".equalsIgnoreCase(s)) {
                lotteryId = Integer.parseInt(s);
            }
            openDate = obj.optString("openDate", "");
            responseCode = obj.optString("responseCode", "");
            startTime = obj.optString("startTime", "");
            status = obj.optString("status", "");
        }
    }
}
