/*
 * Like BetRequest, builds a bet body with user, lottery, issue, tickets, buy method, count, amount
 * and signing fields. It also sends a nested syndicate object built by SyndicateInfo.toJson and
 * carries no chase fields. The head is added afterwards through putHead.
 */
package com.dallalio.request2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyndicateBetRequest extends BaseRequest {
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
     * 合买信息
     */
    public SyndicateInfo syndicateInfo;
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

        JSONObject requestObj = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("userId", userId);
            body.put("userName", userName);
            body.put("transCode", transCode);
            body.put("lotteryId", lotteryId);
            body.put("issue", issue);
            // A null tickets array sends no "tickets" key, while an empty one sends []. Each
            // TicketItem writes its own object.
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

            // When syndicateInfo is null, the "syndicateInfo" key is left out entirely, whereas
            // BetRequest always sends an empty string under that key.
            if (syndicateInfo != null) {
                body.put("syndicateInfo", syndicateInfo.toJson());
            }

            body.put("timestamp", timestamp);
            body.put("ts", ts);
            body.put("sign", sign);

            requestObj.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The head is added after the try block, so it is present even if a body put failed.
        super.putHead(requestObj);

        return requestObj;
    }
}
