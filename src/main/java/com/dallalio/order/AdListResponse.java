/*
 * Reads an advertisement list reply in two passes. The base class first fills the head fields,
 * then the same text is parsed again so the "body" object can be read into an AdItem array and the
 * sign, timestamp and ts strings.
 */
package com.dallalio.order;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdListResponse extends BaseResponse {
    /**
     * 广告列表
     */
    public AdItem[] ads;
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
        // BaseResponse.parse swallows its own parse errors, so the body pass below runs even when
        // the head could not be read.
        super.parse(msg);
        try {
            JSONObject root = new JSONObject(msg);
            JSONObject body = root.optJSONObject("body");
            if (body != null) {
                JSONArray adList = body.optJSONArray("ads");
                // An absent or empty "ads" array leaves ads null rather than a zero-length array,
                // so callers must check for null.
                if (adList != null && adList.length() > 0) {
                    ads = new AdItem[adList.length()];
                    for (int i = 0; i < adList.length(); i++) {
                        ads[i] = new AdItem();
                        ads[i].parse(adList.optJSONObject(i));
                    }
                }

                sign = body.optString("sign", "");
                timestamp = body.optString("timestamp", "");
                ts = body.optString("ts", "");
            }
        } catch (JSONException e) {
            // A malformed message is only printed, and any head fields already set keep their
            // values.
            e.printStackTrace();
        }

    }
}
