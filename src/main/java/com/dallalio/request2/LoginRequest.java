/*
 * Builds a login request whose body holds the user id, password and signing fields, with the head
 * added by BaseRequest.putHead.
 */
package com.dallalio.request2;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends BaseRequest {
    /**
     * 用户Id
     */
    public String userId;
    /**
     * 用户密码
     */
    public String userPwd;
    /**
     * 时间戳
     */
    public String timestamp;
    /**
     * 当前请求id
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
            body.put("userId", userId);
            // This method writes the password field exactly as it was set; nothing here transforms
            // it.
            body.put("userPwd", userPwd);
            body.put("timestamp", timestamp);
            body.put("ts", ts);
            body.put("sign", sign);

            requestObj.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs after the try block, so the head is present even if building the body failed.
        super.putHead(requestObj);

        return requestObj;
    }
}
