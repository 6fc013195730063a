/*
 * Parses an authentication reply: after the base class parse, it reads the body object for the
 * user id, authentic flag, sign and two timestamps.
 */
package com.dallalio.order;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthResponse extends BaseResponse {
    public String  userId;
    public boolean isAuthentic;
    public String  sign;
    public String  timestamp;
    public String  ts;

    public AuthResponse() {
        super();
    }

    @Override
    public void parse(String jsonData) {
        super.parse(jsonData);
        try {
            JSONObject jObject = new JSONObject(jsonData);
            // If body is absent or not an object, these fields keep their previous values rather
            // than being reset.
            JSONObject obj = jObject.optJSONObject("body");
            if (obj != null) {
                userId = obj.optString("userId", "");
                // This key starts with a capital I, unlike the other body keys; a missing or
                // non-boolean value gives false.
                isAuthentic = obj.optBoolean("IsAuthentic", false);
                sign = obj.optString("sign", "");
                timestamp = obj.optString("timestamp", "");
                this.ts = obj.optString("ts", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
