/*
 * Copies one advertisement entry from a JSON object into four string fields. Each field becomes an
 * empty string when its key is missing.
 */
package com.dallalio.order;

import org.json.JSONObject;

public class AdItem {
    /**
     * 彩种ID
     */
    public String lotteryId;
    /**
     * 广告ID
     */
    public String adId;
    /**
     * 广告标题
     */
    public String title;
    /**
     * 跳转网页URL
     */
    public String url;

    public void parse(JSONObject obj) {
        if (obj != null) {
            lotteryId = obj.optString("lotteryId", "");
            // The JSON key is spelled "ADId", with capitals, unlike the field name.
            adId = obj.optString("ADId", "");
            title = obj.optString("title", "");
            url = obj.optString("url", "");
        }
    }
}
