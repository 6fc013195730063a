/*
 * Reads a reply that lists syndicates. The base class fills the head, then the same text is parsed
 * again. Each element of the body's "syndicates" array becomes a SyndicateInfoResponse through its
 * parse, and sign, timestamp and ts are read next to it.
 */
package com.dallalio.order;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyndicateListResponse extends BaseResponse {

    /**
     * 合买列表
     */
    public SyndicateInfoResponse[] syndicates;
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
                JSONArray syList = body.optJSONArray("syndicates");
                // An absent or empty array keeps syndicates null.
                if (syList != null && syList.length() > 0) {
                    syndicates = new SyndicateInfoResponse[syList.length()];
                    for (int i = 0; i < syList.length(); i++) {
                        syndicates[i] = new SyndicateInfoResponse();
                        // A non-object element passes null to parse, so that slot holds an
                        // instance with every field still null.
                        syndicates[i].parse(syList.optJSONObject(i));
                    }
                }
                sign = body.optString("sign", "");
                timestamp = body.optString("timestamp", "");
                ts = body.optString("ts", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
