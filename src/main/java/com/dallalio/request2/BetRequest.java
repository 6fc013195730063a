/*
 * Builds a bet request. The body holds the user, lottery, issue, ticket list, buy method, counts,
 * amount, chase settings and signing fields, and BaseRequest then wraps it with the head. The
 * syndicateInfo field is never sent, because the body always carries an empty string under that
 * key.
 */
package com.dallalio.request2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BetRequest extends BaseRequest {

    /**
     * 用户Id
     */
    public String userId;
    /**
     * 用户名称
     */
    public String userName;
    /**
     * 交易码
     */
    public String transCode;
    /**
     * 彩种Id
     */
    public String lotteryId;
    /**
     * 期号
     */
    public String issue;
    /**
     * 送票信息
     */
    public TicketItem[] tickets;
    /**
     * 购买方式
     */
    public Integer buyMethod;
    /**
     * 投注注数
     */
    public Integer ticketsNum;
    /**
     * 付款金额
     */
    public Integer payAmount;
    /**
     * 追号期数
     */
    public Integer issusTimes;
    /**
     * 预定追号
     */
    public Integer stopBuyMethod;
    /**
     * 合买信息（发送时总为空串）
     */

    public String syndicateInfo;
    /**
     * 请求唯一时间戳
     */
    public String timestamp;
    /**
     * 请求唯一表示
     */
    public String ts;
    /**
     * 加密串
     */
    public String sign;

    @Override
    public JSONObject toJson() {
        // The returned object ends up with two keys: "body", filled here, and "head", added by
        // putHead.
        JSONObject requestObj = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("userId", userId);
            body.put("userName", userName);
            body.put("transCode", transCode);
            body.put("lotteryId", lotteryId);
            body.put("issue", issue);
            // A null tickets array leaves out the "tickets" key, while an empty array sends [].
            // Each TicketItem writes its own object.
            if (tickets != null) {
                JSONArray ticketArr = new JSONArray();
                for (TicketItem ticket : tickets) {
                    ticketArr.put(ticket.toJson());
                }

                body.put("tickets", ticketArr);
            }

            body.put("buyMethod", buyMethod);
            body.put("ticketsNum", ticketsNum);
            body.put("payAmount", payAmount);
            body.put("issusTimes", issusTimes);
            body.put("stopBuyMethod", stopBuyMethod);
            // The empty string is written whatever the syndicateInfo field holds, so setting that
            // field has no effect on the request.
            body.put("syndicateInfo", "");
            body.put("timestamp", timestamp);
            body.put("ts", ts);
            body.put("sign", sign);

            requestObj.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // putHead runs after the body is in place and adds "head" beside it. It also runs when the
        // try block failed, so a request with a partial body still gets a head.
        super.putHead(requestObj);

        return requestObj;
    }
}
