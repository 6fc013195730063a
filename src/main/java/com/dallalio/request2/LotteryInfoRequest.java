/*
 * Requests information for one lottery. The body carries only the lottery id and the timestamp, ts
 * and sign fields, and putHead adds the shared head.
 */
package com.dallalio.request2;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryInfoRequest extends BaseRequest {
    /**
     * 彩种ID
     */
    public String lotteryId;
    /**
     * 当前时间戳
     */
    public String timestamp;
    /**
     * 当前请求ID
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
            // A null lotteryId leaves the key out, producing a body that holds only the signing
            // fields.
            body.put("lotteryId", lotteryId);
            body.put("timestamp", timestamp);
            body.put("ts", ts);
            body.put("sign", sign);

            requestObj.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        super.putHead(requestObj);

        return requestObj;
    }

}
