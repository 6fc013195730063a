/*
 * Reads an issue list reply. The head fields come from the base class, then a second parse of the
 * same text turns the body's "Issues" array into IssueItem objects and reads sign, timestamp and
 * ts.
 */
package com.dallalio.order;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IssueListResponse extends BaseResponse {
    /**
     * 期号列表
     */
    public IssueItem[] issues;
    /**
     * 签名
     */
    public String sign;
    /**
     * 时间戳
     */
    public String timestamp;
    /**
     * 当前请求id
     */
    public String ts;


    @Override
    public void parse(String msg) {
        super.parse(msg);

        try {
            JSONObject root = new JSONObject(msg);
            JSONObject body = root.optJSONObject("body");
            if (body != null) {
                // The array key is "Issues" with a capital letter, unlike the lower-case keys read
                // from the same body below.
                JSONArray issueList = body.optJSONArray("Issues");
                // A missing or empty array leaves issues null, not a zero-length array.
                if(issueList!=null && issueList.length()>0){
                    issues = new IssueItem[issueList.length()];
                    for (int i=0;i<issueList.length();i++){
                        issues[i] = new IssueItem();
                        issues[i].parse(issueList.optJSONObject(i));
                    }
                }

                sign = body.optString("sign","");
                timestamp = body.optString("timestamp","");
                ts = body.optString("ts","");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
