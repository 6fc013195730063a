/*
 * Holds one line of a lottery order and converts it to and from org.json objects. toJson writes
 * the bet, status, amount and date fields, nesting syndicateInfo when set; fromJson reads those
 * keys plus awardCode, issusTimes, stopBuyMethod and chasingTimes, with missing values becoming 0
 * or an empty string. LotteryOrder.fromJson builds one of these per element of its details array
 * and sums investCount and investValue across them.
 */
package com.dallalio.order;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetail {
    public Integer     buyMethod;
    public String      issue;
    public String      syndicateId;
    public String      lotterySaleId;

    public SyndicateInfoResponse    syndicateInfo;

    public String      investCode;
    public Integer     timesCount;
    public Integer     investCount;
    public String      addType;
    public Integer     investValue;

    public String      ticketId;
    public String      orderNo;
    public String      status;
    public String      awardStatus;

    public String      syndicateJoinStatus;

    public Integer     awardAmount;
    public Integer     addAmount;

    public String      lotteryId;
    /**
     * Unlike BetOrder, these two flags are kept as strings; optString turns a JSON true into
     * "true" and a missing key into an empty string.
     */
    public String      isClaim;
    public String      isPayout;

    public String      createDate;
    public String      updateDate;
    
    /**
     * These four are read by fromJson but not written by toJson, so a toJson then fromJson round
     * trip resets them to an empty string or 0.
     */
    public String      awardCode;
    public Integer     issusTimes;
    public Integer     stopBuyMethod;
    public Integer     chasingTimes;
    
    public JSONObject toJson(){
        JSONObject json = new JSONObject();
        try {
            json.put("buyMethod", buyMethod);
            json.put("issue", issue);
            json.put("syndicateId", syndicateId);
            json.put("lotterySaleId", lotterySaleId);
            // put with a null value removes the key in org.json, so unset fields are left out, and
            // syndicateInfo is nested only when present.
            if (syndicateInfo != null){
                json.put("syndicateInfo", syndicateInfo.toJson());
            }
            json.put("investCode", investCode);
            json.put("timesCount", timesCount);
            json.put("investCount", investCount);
            json.put("addType", addType);
            
            json.put("investValue", investValue);
            json.put("ticketId", ticketId);
            json.put("orderNo", orderNo);
            json.put("status", status);
            json.put("awardStatus", awardStatus);
            json.put("syndicateJoinStatus", syndicateJoinStatus);
            
            json.put("awardAmount", awardAmount);
            json.put("addAmount", addAmount);
            json.put("lotteryId", lotteryId);
            json.put("isClaim", isClaim);
            json.put("isPayout", isPayout);
            
            json.put("createDate", createDate);
            json.put("updateDate", updateDate);
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
    
    public void fromJson(JSONObject json) {
        // A null argument changes nothing; LotteryOrder gets each element through getJSONObject,
        // which throws for a non-object element before this method runs.
        if (json != null) {
            buyMethod = json.optInt("buyMethod", 0);
            issue = json.optString("issue", "");
            syndicateId = json.optString("syndicateId", "");
            lotterySaleId = json.optString("lotterySaleId", "");
            
            // Only an object under syndicateInfo creates a SyndicateInfoResponse; otherwise the
            // field keeps its earlier value, which is null on a new detail, and LotteryOrder reads
            // that null as no syndicate.
            JSONObject jitem = json.optJSONObject("syndicateInfo");
            if (jitem != null) {
                syndicateInfo = new SyndicateInfoResponse();
                syndicateInfo.parse(jitem);
            }
            
            investCode = json.optString("investCode", "");
            timesCount = json.optInt("timesCount", 0);
            // investCount and investValue become 0 when missing, so after this call they are never
            // null and always count toward LotteryOrder's totals.
            investCount = json.optInt("investCount", 0);
            addType = json.optString("addType", "");
            investValue = json.optInt("investValue", 0);
            ticketId = json.optString("ticketId", "");
            orderNo = json.optString("orderNo", "");
            status = json.optString("status", "");
            awardStatus = json.optString("awardStatus", "");
            syndicateJoinStatus = json.optString("syndicateJoinStatus", "");
            awardAmount = json.optInt("awardAmount", 0);
            addAmount = json.optInt("addAmount", 0);
            lotteryId = json.optString("lotteryId", "");
            isClaim = json.optString("isClaim", "");
            isPayout = json.optString("isPayout", "");
            createDate = json.optString("createDate", "");
            updateDate = json.optString("updateDate", "");
            
            awardCode = json.optString("awardCode", "");
            issusTimes = json.optInt("issusTimes", 0);
            stopBuyMethod = json.optInt("stopBuyMethod", 0);
            chasingTimes = json.optInt("chasingTimes", 0);
        }
    }
}
