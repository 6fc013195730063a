/*
 * Base for outgoing requests; it holds the six head values sent with every command. Subclasses
 * override toJson to build a "body" object and then call putHead to attach these values under
 * "head" next to it. copyHeadFrom lets one request reuse another's head values. toString
 * serialises whatever toJson returns, so on a subclass it prints the full request.
 */
package com.dallalio.request2;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequest {
    /**
     * 命令ID
     */
    public String commandId;
    /**
     * 交易ID
     */
    public String tradeId;
    /**
     * 用户Id
     */
    public String appUserId;
    /**
     * 外部系统用户标识规则
     */
    public String acctidOutcall;
    /**
     * 操作员标识
     */
    public String inModeCode;
    /**
     * 用户数据
     */
    public String userData;

    /***
     * 基类请求转换为json
     */
    public JSONObject toJson() {
        // This base version writes the head keys at the top level, not under "head". Only the
        // subclass versions produce the head and body layout.
        JSONObject body = new JSONObject();
        try {
            body.put("command_id", commandId);
            body.put("trade_id", tradeId);
            body.put("acctid_outcall", acctidOutcall);
            body.put("app_userid", appUserId);
            body.put("in_mode_code", inModeCode);
            body.put("userdata", userData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return body;
    }

    /**
     * 复制头
     */
    public void copyHeadFrom(BaseRequest req)
    {

        // The six fields are copied one by one. req must not be null, or a NullPointerException is
        // thrown here.
        acctidOutcall=req.acctidOutcall;
        appUserId=req.appUserId;
        commandId=req.commandId;
        inModeCode=req.inModeCode;
        tradeId = req.tradeId;
        userData = req.userData;

    }


    /**
     * 设置头请求
     *
     * @param body 发送到服务器的json对象
     */
    public void putHead(JSONObject body) {
        // A null body is ignored without any error.
        if (body != null) {

            JSONObject requestHead = new JSONObject();
            try {
                requestHead.put("command_id", commandId);
                requestHead.put("trade_id", tradeId);
                requestHead.put("acctid_outcall", acctidOutcall);
                requestHead.put("app_userid", appUserId);
                requestHead.put("in_mode_code", inModeCode);
                requestHead.put("userdata", userData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The head is attached even if filling it failed part way, so a partial head can be
            // sent.
            try {
                // put replaces any "head" already on body, so calling putHead twice keeps only the
                // latest values. Fields that are null are left out of the head, because put
                // removes a key given null.
                body.put("head", requestHead);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String toString() {
        JSONObject jobj = toJson();
        return jobj == null ? "" : jobj.toString();
    }
}
