/*
 * Base for server replies. parse takes the raw reply text, skips null, empty or literal "null"
 * text, and passes the parsed root to parseHead. parseHead copies the "head" object's snake_case
 * keys into camel-case fields, and subclasses call parse first and then read their own "body".
 */
package com.dallalio.order;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponse {
    /**
     * 接口id
     */
    public String commandId;
    /**
     * 错误码
     */
    public String errcode;
    /**
     * 错误文本描述
     */
    public String errtext;
    /**
     * 内部交易号
     */
    public String otherTradeId;
    /**
     * 服务端生成的测ID
     */
    public String tradeId;

    public void parse(String msg) {
        // The comparison ignores case, so "NULL" or "Null" text is skipped as well.
        if (msg != null && msg.length() != 0 && !"null".equalsIgnoreCase(msg)) {
            try {
                JSONObject root = new JSONObject(msg);
                parseHead(root);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void parseHead(JSONObject root) {
        if (root != null) {
            // A root without a "head" object leaves all five head fields untouched, which means
            // null on a fresh instance.
            JSONObject head = root.optJSONObject("head");
            if (head != null) {

                commandId = head.optString("command_id", "");
                errcode = head.optString("errcode", "");
                errtext = head.optString("errtext", "");
                otherTradeId = head.optString("other_trade_id", "");
                tradeId = head.optString("trade_id", "");
            }
        }
    }
}
