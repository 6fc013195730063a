/*
 * Describes one syndicate order: its share counts, amounts, times and flags, plus an optional
 * dashboard and a list of BetOrder entries. toJson and parse use the same key for every field, so
 * an object written by toJson can be read back by parse. Nested objects are handed off to
 * SyndicateDashboard and BetOrder. The class does not extend BaseResponse and reads a plain JSON
 * object rather than reply text. SyndicateListResponse builds one instance for each array element.
 */
package com.dallalio.order;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyndicateInfoResponse {
    /**
     * 流标记
     */
    public String flowNumberId;
    /**
     * 合买订单Id
     */
    public String syndicateId;
    /**
     * 合买订单号
     */
    public String orderNum;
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
    public Integer lotteryId;
    /**
     * 期号
     */
    public String issue;
    /**
     * 发起人宣言
     */
    public String declaration;
    /**
     * 佣金
     */
    public Integer commission;
    /**
     * 认购份数
     */
    public Integer divPortionNum;
    /**
     * 宣买份数
     */
    public Integer declarePortionNum;
    /**
     * 保底份数
     */
    public Integer guarPortionNum;
    /**
     * 已认购保底份数
     */
    public Integer readlGuarPortionNum;
    /**
     * 购买份数
     */
    public Integer boughtPortionNum;
    /**
     * 剩余份数
     */
    public Integer remainPortionNum;
    /**
     * 是否保密
     */
    public Boolean isSecrecy;
    /**
     * 保密级别
     */
    public Integer secrecyLevel;
    /**
     * 公开时间
     */
    public String publicTime;
    /**
     * 订阅总人数
     */
    public Integer participantNum;
    /**
     * 单份金额/份额
     */
    public Integer unitAmount;
    /**
     * 认购金额/总金额
     */
    public Integer totalAmount;
    /**
     * 开始时间
     */
    public String startTime;
    /**
     * 结束时间
     */
    public String endTime;
    /**
     * 是否为发起人
     */
    public Boolean isSyndicateOwner;
    /**
     * 当前系统服务器时间
     */
    public String systemTime;
    /**
     * 合买状态
     */
    public Integer syndicateState;
    /**
     * 参与时间
     */
    public String joinTime;
    /**
     * 开奖方式
     */
    public Integer openMethod;
    /**
     * 合买订单情况
     */
    public SyndicateDashboard userSyndicateDashBoard;

    /**
     * 订单列表
     */
    public BetOrder[] tickets;

    /**
     * Builds one JSON object with a key for each field. In org.json, put with a null value removes
     * the key, so fields left null are absent from the output. parse later fills those fields with
     * "", 0 or false; for example, a null commission is written as nothing and reads back as 0.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("flowNumberId", flowNumberId);
            obj.put("syndicateId", syndicateId);
            obj.put("orderNum", orderNum);
            obj.put("userId", userId);
            obj.put("userName", userName);
            obj.put("transCode", transCode);
            obj.put("lotteryId", lotteryId);
            obj.put("issue", issue);
            obj.put("declaration", declaration);
            obj.put("commission", commission);
            obj.put("divPortionNum", divPortionNum);
            obj.put("declarePortionNum", declarePortionNum);
            obj.put("guarPortionNum", guarPortionNum);
            obj.put("readlGuarPortionNum", readlGuarPortionNum);
            obj.put("boughtPortionNum", boughtPortionNum);
            obj.put("remainPortionNum", remainPortionNum);
            obj.put("isSecrecy", isSecrecy);
            obj.put("secrecyLevel", secrecyLevel);
            obj.put("publicTime", publicTime);
            obj.put("participantNum", participantNum);
            obj.put("unitAmount", unitAmount);
            obj.put("totalAmount", totalAmount);
            obj.put("startTime", startTime);
            obj.put("endTime", endTime);
            obj.put("isSyndicateOwner", isSyndicateOwner);
            obj.put("systemTime", systemTime);
            obj.put("syndicateState", syndicateState);
            obj.put("joinTime", joinTime);
            // The key is "OpenMethod" with a capital O, and parse reads the same spelling.
            obj.put("OpenMethod", openMethod);

            // The dashboard is written only when present, and under the key "syndicateDashBoard"
            // rather than the field name.
            if (userSyndicateDashBoard != null) {
                obj.put("syndicateDashBoard", userSyndicateDashBoard.toJson());
            }

            // 保存投注单
            if (tickets != null && tickets.length > 0) {
                // A null or empty tickets array writes no "tickets" key, and parse then leaves
                // tickets null.
                JSONArray ticketList = new JSONArray();

                for (BetOrder ticket : tickets) {
                    ticketList.put(ticket.toJson());
                }
                obj.put("tickets", ticketList);
            }
        } catch (JSONException e) {
            // A JSONException stops the remaining keys from being written, but the partly filled
            // object is still returned.
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Reads every scalar field with a default when its key is missing: strings become "", numbers
     * 0 and booleans false. After parse, no scalar field is null. A null obj leaves everything
     * untouched.
     */
    public void parse(JSONObject obj) {
        if (obj != null) {
            flowNumberId = obj.optString("flowNumberId", "");
            syndicateId = obj.optString("syndicateId", "");
            orderNum = obj.optString("orderNum", "");
            userId = obj.optString("userId", "");
            userName = obj.optString("userName", "");
            transCode = obj.optString("transCode", "");
            // optInt also converts numeric strings, so "5" gives 5, while text that is not a
            // number falls back to 0.
            lotteryId = obj.optInt("lotteryId", 0);
            issue = obj.optString("issue", "");
            declaration = obj.optString("declaration", "");
            commission = obj.optInt("commission", 0);
            divPortionNum = obj.optInt("divPortionNum", 0);
            declarePortionNum = obj.optInt("declarePortionNum", 0);
            guarPortionNum = obj.optInt("guarPortionNum", 0);
            readlGuarPortionNum = obj.optInt("readlGuarPortionNum", 0);
            boughtPortionNum = obj.optInt("boughtPortionNum", 0);
            remainPortionNum = obj.optInt("remainPortionNum", 0);
            // A missing key or a value not read as a boolean gives false, so false cannot be told
            // apart from absent.
            isSecrecy = obj.optBoolean("isSecrecy", false);
            secrecyLevel = obj.optInt("secrecyLevel", 0);
            publicTime = obj.optString("publicTime", "");
            participantNum = obj.optInt("participantNum", 0);
            unitAmount = obj.optInt("unitAmount", 0);
            totalAmount = obj.optInt("totalAmount", 0);
            startTime = obj.optString("startTime", "");
            endTime = obj.optString("endTime", "");
            isSyndicateOwner = obj.optBoolean("isSyndicateOwner", false);
            systemTime = obj.optString("systemTime", "");
            syndicateState = obj.optInt("syndicateState", 0);
            joinTime = obj.optString("joinTime", "");
            openMethod = obj.optInt("OpenMethod", 0);

            // The dashboard is created only when the key holds a JSON object; otherwise it keeps
            // its previous value.
            JSONObject userBoard = obj.optJSONObject("syndicateDashBoard");
            if (userBoard != null) {
                userSyndicateDashBoard = new SyndicateDashboard();
                userSyndicateDashBoard.parse(userBoard);
            }

            // 对投注单详情赋值
            JSONArray ticketList = obj.optJSONArray("tickets");
            if (ticketList != null) {
                // A zero-length array leaves tickets null, which matches toJson writing no key for
                // an empty array.
                if (ticketList.length() > 0) {
                    tickets = new BetOrder[ticketList.length()];
                    for (int k = 0; k < ticketList.length(); k++) {
                        JSONObject ticket = ticketList.optJSONObject(k);
                        // Non-object elements are skipped but keep their slot. For example, an
                        // array of one object followed by the number 7 gives length 2 with
                        // tickets[1] null.
                        if (ticket != null) {
                            tickets[k] = new BetOrder();
                            tickets[k].fromJson(ticket);
                        }

                    }
                }
            }
        }
    }


}
