/*
 * Reads a reply that carries only a result. The base class fills the head, then the body's
 * responseCode, sign, timestamp and ts are copied as strings.
 */
package com.dallalio.order;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultResponse extends BaseResponse {

    /**
     * 返回Code
     */
    public String responseCode;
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
            // Without a "body" object, the four body fields keep their previous values, which are
            // null on a fresh instance.
            JSONObject body = root.optJSONObject("body");
            if (body != null) {

                responseCode = body.optString("responseCode", "");
                sign = body.optString("sign", "");
                timestamp = body.optString("timestamp", "");
                ts = body.optString("ts", "");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
