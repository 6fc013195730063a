/*
 * Describes one ticket of a bet: issue, sale id, bet code, multiple, bet count, add type, amount,
 * ticket id and order number. BetRequest and SyndicateBetRequest call toJson on each element of
 * their tickets array and collect the results in a JSON array.
 */
package com.dallalio.request2;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketItem {
    /**
     * 	期号
     */
    public String issue;
    /**
     * 彩种销售Id
     */
    public String lotterySaleId;

    /**
     * 投注号
     */
    public String investCode;
    /**
     * （多注）投注倍数
     */
    public Integer timesCount;


    /**
     * 投注注数
     */
    public Integer investCount;

    /**
     * 追加类型
     */
    public String addType;
    /**
     * 投注金额/投注费用
     */
    public Integer investValue;
    /**
     * 注单号
     */
    public String ticketId;
    /**
     * 客户订单号
     */
    public String orderNo;

    /**
     * Each field goes under a key with the same name, and null fields are left out. On a
     * JSONException, the object built so far is returned.
     */
    public JSONObject toJson() {
        JSONObject ticket = new JSONObject();
        try {
            ticket.put("issue", issue);
            ticket.put("lotterySaleId", lotterySaleId);
            ticket.put("investCode", investCode);
            ticket.put("timesCount", timesCount);
            ticket.put("investCount", investCount);
            ticket.put("addType", addType);
            ticket.put("investValue", investValue);
            ticket.put("ticketId", ticketId);
            ticket.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return ticket;
    }
}
