/*
 * Builds an issue query. The user id, transaction code, lottery id, issue and signing fields go
 * into "body", and putHead then adds "head" beside it.
 */
package com.dallalio.request2;

import org.json.JSONException;
import org.json.JSONObject;

public class IssueQueryRequest extends BaseRequest {
    /**
     * 用户Id
     */
    public String userId;
    /**
     * 交易码
     */
    public String transCode;
    /**
     * 彩种Id
     */
    public String lotteryId;
    /**
     * 期号
     */
    public String issue;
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
            // JSONObject does not keep insertion order, so putting "issue" after the signing
            // fields changes nothing in the result.
            body.put("userId", userId);
            body.put("transCode", transCode);
            body.put("lotteryId", lotteryId);
            body.put("timestamp", timestamp);
            body.put("ts", ts);
            body.put("sign", sign);
            // The value written under "issue" is the issue field.
            body.put("issue", issue);

            requestObj.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs outside the try block, so the head is attached even when a body put failed
        // part way.
        super.putHead(requestObj);

        return requestObj;
    }
}
