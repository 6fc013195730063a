/*
 * Models a lottery order and converts it to and from org.json objects; fromJson also derives
 * summary state from the OrderDetail entries. toJson writes the raw order fields and, when there
 * are details, each detail's toJson in a details array; it writes none of the derived fields.
 * fromJson reads the raw fields, then walks the details once to total counts and values and to
 * pick the first status, award status, lottery id and syndicate presence. Finally it sets the
 * winning flag and divides the count by the number of issues.
 */
package com.dallalio.order;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LotteryOrder {
    // status
    public Boolean     isDrawn;
    public Boolean     isWinning;

    public String      serialNumber;
    public String      userId;
    public String      investCodes;
    public String      orderNum;
    public String      bossFlowNumber;
    public String      tranFlag;
    public String      tranTime;
    public String      tranComments;
    public String      comments;
    public String      responseCode;
    public String      lotteryId;
    public String      transCode;
    public String      timestamp;
    public Integer     orderStatus;
    public Integer     buyMethod;
    public String      issue;

    public Integer     totalAmount;
    public Integer     awardAmount;
    public String      endTime;
    public String      openTime;
    
    public String      orderFlag;
    public String      awardCode;
    public Integer     issusTimes;
    public Integer     stopBuyMethod;
    public Integer     chasingTimes;
    
    public String      firstStatus;
    public String      awardStatus;

    /**
     * hasSyndicate, totalCount and totalValue are set only by fromJson, from the details.
     */
    public Boolean     hasSyndicate;
    public Integer     totalCount;
    public Integer     totalValue;
    
    public OrderDetail[]   details;
    
    /**
     * Both flags start false, so a new order reads as undrawn and not winning until fromJson runs.
     */
    public LotteryOrder(){
        isDrawn = false;
        isWinning = false;

    }
    
    public JSONObject toJson(){
        JSONObject json = new JSONObject();
        try {
            json.put("awardAmount", awardAmount);
            json.put("endTime", endTime);
            json.put("openTime", openTime);
            
            json.put("totalAmount", totalAmount);
            json.put("serialNumber", serialNumber);
            json.put("userId", userId);
            json.put("investCodes", investCodes);
            json.put("orderNum", orderNum);

            json.put("bossFlowNumber", bossFlowNumber);
            json.put("tranFlag", tranFlag);
            json.put("tranTime", tranTime);
            json.put("tranComments", tranComments);
            json.put("comments", comments);
            
            json.put("responseCode", responseCode);
            json.put("lotteryId", lotteryId);
            json.put("transCode", transCode);
            json.put("timestamp", timestamp);
            json.put("orderStatus", orderStatus);
            json.put("buyMethod", buyMethod);
            json.put("issue", issue);
            
            json.put("issusTimes", issusTimes);
            json.put("stopBuyMethod", stopBuyMethod);
            json.put("chasingTimes", chasingTimes);
            
            json.put("awardCode", awardCode);
            json.put("orderFlag", orderFlag);
            
            // The details key is left out for a null or empty array, so reading the result back
            // leaves the target's details as they were and its totals at 0.
            if(details != null && details.length > 0){
                JSONArray dets = new JSONArray();
                for(OrderDetail detail : details){
                    dets.put(detail.toJson());
                }
                json.put("details", dets);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
    
    public void fromJson(JSONObject json){
        if(json != null){
            awardAmount = json.optInt("awardAmount", 0);
            endTime = json.optString("endTime", "");
            openTime = json.optString("openTime", "");
            
            totalAmount = json.optInt("totalAmount", 0);
            serialNumber = json.optString("serialNumber", "");
            userId = json.optString("userId", "");
            investCodes = json.optString("investCodes", "");
            orderNum = json.optString("orderNum", "");

            bossFlowNumber = json.optString("bossFlowNumber", "");
            tranFlag = json.optString("tranFlag", "");
            tranTime = json.optString("tranTime", "");
            tranComments = json.optString("tranComments", "");
            comments = json.optString("comments", "");
            
            responseCode = json.optString("responseCode", "");
            lotteryId = json.optString("lotteryId", "");
            transCode = json.optString("transCode", "");
            timestamp = json.optString("timestamp", "");
            orderStatus = json.optInt("orderStatus", 0);
            buyMethod = json.optInt("buyMethod", 0);
            issue = json.optString("issue", "");
            
            issusTimes = json.optInt("issusTimes", 0);
            stopBuyMethod = json.optInt("stopBuyMethod", 0);
            chasingTimes = json.optInt("chasingTimes", 0);
            
            awardCode = json.optString("awardCode", "");
            orderFlag = json.optString("orderFlag", "");
            
            // Only this one literal flag value marks the order as undrawn; any other value,
            // including the empty string from a missing flag, sets isDrawn true.
            if("未开奖".equals(orderFlag)){
                isDrawn = false;
            }
            else{
                isDrawn = true;
            }

            JSONArray details = json.optJSONArray("details");
            
            // Totals restart at zero on each call, so an order without details ends with 0 for
            // both.
            totalCount = 0;
            totalValue = 0;
            if(details != null && details.length() > 0){
                // The array is sized from the JSON, and every slot gets an OrderDetail even if its
                // element fails to parse; such a detail keeps null fields and so adds nothing to
                // the totals.
                this.details = new OrderDetail[details.length()];
                for(int i=0, l=details.length(); i<l; i++){
                    this.details[i] = new OrderDetail();
                    try {
                        this.details[i].fromJson(details.getJSONObject(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (this.details[i].investCount != null){
                        totalCount += this.details[i].investCount;
                    }
                    if (this.details[i].investValue != null){
                        totalValue += this.details[i].investValue;
                    }
                    // firstStatus is filled only while it is still null, and fromJson does not
                    // clear it, so on a new order it ends as the status of the first parsed
                    // detail, which is an empty string when that detail has no status.
                    if (firstStatus == null && this.details[i].status != null){
                        firstStatus = this.details[i].status;
                    }
                    // an award status of "1" in any detail takes precedence
                    if (awardStatus == null){
                        // Example: detail award statuses "0", "1", "0" give "0" from the first and
                        // "1" from the second; the third cannot replace it because the current
                        // value is neither null nor replaced by "1".
                        awardStatus = this.details[i].awardStatus;
                    }
                    else if("1".equals(this.details[i].awardStatus)){
                        awardStatus = this.details[i].awardStatus;
                    }
                    // The order's own lotteryId is empty when its key was missing, so the first
                    // detail that supplies a non-empty id fills it.
                    if (lotteryId == null || lotteryId.length() == 0){
                        lotteryId = this.details[i].lotteryId;
                    }
                    // Once any detail has syndicateInfo the flag stays true; details without, with
                    // and without give false, true, true.
                    if (hasSyndicate == null || hasSyndicate != true){
                        hasSyndicate = this.details[i].syndicateInfo != null;
                    }
                }
            }
            
            // Winning needs both the drawn flag and a positive awardAmount; awardAmount comes from
            // optInt, so it is 0 rather than null when missing.
            if (isDrawn && awardAmount != null && awardAmount > 0){
                isWinning = true;
            }
            else
            {
                isWinning = false;
            }

            // details repeat per issue, so reduce the count to a single issue
            if (issusTimes != null && issusTimes > 0){
                // Integer division: six details each counting 1 with issusTimes 3 give 2, and a
                // sum of 7 would also give 2. A zero or missing issusTimes skips the division, and
                // totalValue is never divided, so it stays the sum over all issues.
                totalCount = totalCount / issusTimes;
            }
        }
    }
}
