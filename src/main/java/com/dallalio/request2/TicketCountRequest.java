/*
 * Builds a request with a transaction code, a lottery id and a count, plus the timestamp, ts and
 * sign fields, in "body". It then adds the shared head through putHead.
 */
package com.dallalio.request2;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketCountRequest extends BaseRequest {
    /**
     * 彩种Id
     */
    public String lotteryId;
    /**
     * 交易码
     */
    public String transCode;
    /**
     * 送票点数
     */
    public Integer count;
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
            body.put("transCode", transCode);
            body.put("lotteryId", lotteryId);
            // count is an Integer and is written as a JSON number; a null count leaves the key
            // out.
            body.put("count", count);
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
