/*
 * Holds a user's winning summary and converts it to and from JSON. toJson writes the four fields
 * and parse reads them back under the same keys, so non-null values survive a round trip. A null
 * field is left out by put and comes back as "" or 0.
 */
package com.dallalio.order;

import org.json.JSONException;
import org.json.JSONObject;

public class SyndicateDashboard {
    /**
     * 用户id
     */
    public String userId;
    /**
     * 用户姓名
     */
    public String userName;
    /**
     * 中奖次数
     */
    public Integer totalAwardTimes;
    /**
     * 中奖金额
     */
    public Integer totalAwardAmount;


    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", userId);
            obj.put("userName", userName);
            // Both count keys start with a capital letter, "TotalAwardTimes" and
            // "TotalAwardAmount", and parse reads the same spelling.
            obj.put("TotalAwardTimes", totalAwardTimes);
            obj.put("TotalAwardAmount", totalAwardAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    public void parse(JSONObject obj) {
        if (obj != null) {
            userId = obj.optString("userId", "");
            userName = obj.optString("userName", "");
            // Missing or non-numeric counts become 0 instead of null.
            totalAwardTimes = obj.optInt("TotalAwardTimes", 0);
            totalAwardAmount = obj.optInt("TotalAwardAmount", 0);
        }
    }
}
