/*
 * Holds a bet slip for one lottery draw: a list of BetItem entries plus lottery id, sale id and
 * issue, serialized as one JSON string whose items sit in a data array. The list is created
 * lazily, so every reader checks for null first. fromJson replaces the whole list, and totalCount
 * sums the count of each item.
 */
package com.dallalio.activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BetSlip {
    public int lotteryId;
    public int saleId;
    public String issue;
    /**
     * Raw list holding only BetItem objects; null until the first add, remove or fromJson.
     */
    public ArrayList items;

    public BetItem getItem(int position) {
        // Gives null when there is no list or the position is at or past its end.
        return items != null && position < items.size() ? (BetItem)items.get(position) : null;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();

        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                BetItem item = (BetItem)items.get(i);
                array.put(item.toJson());
            }
        }

        try {
            json.put("lottery_id", lotteryId);
            json.put("issue", issue);
            json.put("sale_id", saleId);
            json.put("data", array);
        } catch (JSONException jsonex) {jsonex.printStackTrace();}

        return json.toString();
    }

    public void addItem(BetItem item) {
        if (items == null) {
            items = new ArrayList();
        }

        items.add(item);
    }

    /**
     * If the text is not valid JSON, the list is left empty and the other fields keep their
     * earlier values.
     */
    public void fromJson(String text) {
        items = new ArrayList();

        try {
            JSONObject json = new JSONObject(text);
            lotteryId = json.optInt("lottery_id", 0);
            issue = json.optString("issue");
            saleId = json.optInt("sale_id", 0);

            JSONArray array = json.optJSONArray("data");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    json = array.optJSONObject(i);
                    BetItem item = new BetItem();
                    item.fromJson(json);
                    items.add(item);
                }
            }
        } catch (JSONException jsonex) {jsonex.printStackTrace();}
    }

    public int size() {
        return items == null ? 0 : items.size();
    }

    public void removeItem(BetItem item) {
        if (item != null) {
            if (items == null) items = new ArrayList();
            // ArrayList.remove relies on equals, which BetItem does not override, so only the very
            // same instance is removed.
            items.remove(item);
        }
    }

    /**
     * Example: items with counts 2 and 3 give 5; a null or empty list gives 0.
     */
    public int totalCount() {
        int count = 0;

        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                BetItem item = (BetItem)items.get(i);
                count += item.count;
            }
        }

        return count;
    }
}
