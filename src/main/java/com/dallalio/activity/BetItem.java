/*
 * Holds one bet line and converts it to and from a JSON object with the keys show, buy, count,
 * period and saleId; both directions use the same keys, so a written item reads back.
 */
package com.dallalio.activity;

import org.json.JSONException;
import org.json.JSONObject;

public class BetItem {
    public String showText;
    public String buyText;
    public String period;
    public int count;
    public Integer saleId;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("show", showText);
            json.put("buy", buyText);
            json.put("count", count);
            json.put("period", period);
            json.put("saleId", saleId);
        } catch (JSONException jsonex) {jsonex.printStackTrace();}

        return json;
    }

    public void fromJson(JSONObject json) {
        showText = json.optString("show");
        buyText = json.optString("buy");
        count = json.optInt("count", 0);
        period = json.optString("period");
        // optInt gives 0 when the key is missing or not numeric, so a read-back saleId is never
        // null.
        saleId = json.optInt("saleId");
    }
}
