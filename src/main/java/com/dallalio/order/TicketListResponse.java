/*
 * Reads a ticket list reply. After the base class fills the head, the body's "tickets" array is
 * mapped to LotteryOrder objects through fromJson, and orderStatus, sign, timestamp and ts are
 * read alongside.
 */
package com.dallalio.order;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketListResponse extends BaseResponse {
    /**
     * 订单状态
     */
    public Integer orderStatus;
    /**
     * 注单列表
     */
    public LotteryOrder[] tickets;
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
                JSONArray issueList = body.optJSONArray("tickets");
                // A missing or empty array leaves tickets null. The local issueList holds the
                // "tickets" array here.
                if (issueList != null && issueList.length() > 0) {
                    tickets = new LotteryOrder[issueList.length()];
                    for (int i = 0; i < issueList.length(); i++) {
                        tickets[i] = new LotteryOrder();
                        // Each element is passed exactly as optJSONObject returns it, which is
                        // null for a non-object entry.
                        tickets[i].fromJson(issueList.optJSONObject(i));
                    }
                }

                // A missing or non-numeric orderStatus becomes 0, so a real 0 cannot be told apart
                // from an absent value.
                orderStatus = body.optInt("orderStatus", 0);
                sign = body.optString("sign", "");
                timestamp = body.optString("timestamp", "");
                ts = body.optString("ts", "");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
