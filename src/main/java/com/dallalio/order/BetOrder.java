/*
 * Represents one bet order and converts it to and from org.json objects. toJson writes each field
 * under its own name, nesting syndicateInfo's own toJson when it is set; fromJson reads the same
 * keys back and fills missing ones with 0, an empty string or false. A round trip therefore turns
 * null fields into these defaults, while a syndicateInfo absent from the input leaves the field as
 * it was.
 */
package com.dallalio.order;

import org.json.JSONException;
import org.json.JSONObject;

public class BetOrder {
    /**
     * Fields are boxed so an unset value can stay null, which toJson then leaves out of the
     * output.
     */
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
    public Boolean     isClaim;
    public Boolean     isPayout;

    public String      createDate;
    public String      updateDate;
    
    public JSONObject toJson(){
        JSONObject json = new JSONObject();
        try {
            // org.json's put removes the key when the value is null, so unset fields are absent
            // from the output rather than written as null.
            json.put("buyMethod", buyMethod);
            json.put("issue", issue);
            json.put("syndicateId", syndicateId);
            json.put("lotterySaleId", lotterySaleId);
            // Only written when set; the nested form comes from SyndicateInfoResponse.toJson.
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
            // A failure is only printed; the object built so far is still returned.
            e.printStackTrace();
        }
        return json;
    }
    
    public void fromJson(JSONObject json) {
        // A null argument leaves every field untouched.
        if (json != null) {
            // optInt also accepts numeric strings, so "5" gives 5, and falls back to 0 for a
            // missing or non-numeric value.
            buyMethod = json.optInt("buyMethod", 0);
            issue = json.optString("issue", "");
            syndicateId = json.optString("syndicateId", "");
            lotterySaleId = json.optString("lotterySaleId", "");
            
            // syndicateInfo is replaced only when the input has an object under this key;
            // otherwise its earlier value stays, unlike the other fields, which are overwritten on
            // every call.
            JSONObject jitem = json.optJSONObject("syndicateInfo");
            if (jitem != null) {
                syndicateInfo = new SyndicateInfoResponse();
                syndicateInfo.parse(jitem);
            }
            
            investCode = json.optString("investCode", "");
            timesCount = json.optInt("timesCount", 0);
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
            // A missing key, or a value that is neither a boolean nor the text true or false,
            // gives false.
            isClaim = json.optBoolean("isClaim", false);
            isPayout = json.optBoolean("isPayout", false);
            createDate = json.optString("createDate", "");
            updateDate = json.optString("updateDate", "");
        }
    }
}
