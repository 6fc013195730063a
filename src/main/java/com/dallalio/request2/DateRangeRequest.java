/*
 * Sends a user id, a start and end time, and the timestamp, ts and sign fields in "body", with the
 * shared head added by BaseRequest.putHead.
 */
package com.dallalio.request2;

import org.json.JSONException;
import org.json.JSONObject;

public class DateRangeRequest extends BaseRequest {
    /**
     * 用户Id
     */
    public String userId;
    /**
     * 开始时间
     */
    public String startTime;
    /**
     * 结束时间
     */
    public String endTime;
    /**
     * 时间戳
     */
    public String timestamp;
    /**
     * 请求标识
     */
    public String ts;
    /**
     * 签名
     */
    public String sign;

    @Override
    public JSONObject toJson() {
        JSONObject requestObj = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            // The times are passed through as strings without any format check. Null values leave
            // their keys out of the body.
            body.put("userId", userId);
            body.put("startTime", startTime);
            body.put("endTime", endTime);
            body.put("timestamp", timestamp);
            body.put("ts", ts);
            body.put("sign", sign);

            requestObj.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs after the try block, so the head is added even if a body put failed.
        super.putHead(requestObj);

        return requestObj;
    }
}
