/*
 * Reads a reply that lists draw dates. After the base class fills the head fields, the message is
 * parsed again, and each element of the body's "dates" array becomes a DrawInfo next to the sign,
 * timestamp and ts strings.
 */
package com.dallalio.order;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DateListResponse extends BaseResponse {

    /**
     * 开奖日期列表
     */
    public DrawInfo[] dates;
    /**
     * 签名
     */
    public String sign;
    /**
     * 时间戳
     */
    public String timestamp;
    /**
     * 当前请求id
     */
    public String ts;

    @Override
    public void parse(String msg) {
        super.parse(msg);
        try {
            JSONObject root = new JSONObject(msg);
            JSONObject body = root.optJSONObject("body");
            if (body != null) {
                JSONArray issueList = body.optJSONArray("dates");
                // If the "dates" array is missing or empty, dates stays null.
                if (issueList != null && issueList.length() > 0) {
                    dates = new DrawInfo[issueList.length()];
                    for (int i = 0; i < issueList.length(); i++) {
                        dates[i] = new DrawInfo();
                        // optJSONObject returns null for an element that is not an object.
                        // DrawInfo.parse then leaves every field of that entry null.
                        dates[i].parse(issueList.optJSONObject(i));
                    }
                }

                sign = body.optString("sign", "");
                timestamp = body.optString("timestamp", "");
                ts = body.optString("ts", "");
            }
        } catch (JSONException e) {
            // Parse failures are printed and otherwise ignored, so the caller sees whatever fields
            // were set before the failure.
            e.printStackTrace();
        }
    }
}
