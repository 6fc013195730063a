/*
 * Collects bill query replies for BillYiJianMainActivity; message.what is the bill's position and
 * message.obj is the raw reply. Each reply is stored under "value" in the queryResults entry found
 * by indexOfPos. The error replies "-5", "-3" and "-1" store the string "0", and other replies are
 * parsed into a type chosen by product code. applyResults runs only after every entry has a value,
 * so replies may arrive in any order.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;

import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsJson;
import com.dallalio.response.FlowJson;
import com.dallalio.response.ItemsJson;
import com.dallalio.util.Logger;
import com.dallalio.util.ZipStringDecoder;

import java.util.HashMap;

class PayHandler extends Handler {
    final BillYiJianMainActivity activity;
    PayHandler(BillYiJianMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        String productCode = activity.bills.get(message.what).getProductCode();
        String strMsg = (String) message.obj;
        String packstr = ZipStringDecoder.decode(strMsg);
        Logger.info("查询账单结果：pack = " + packstr);
        // The error check uses the raw string, not the decoded text. The decode still runs first,
        // and its result is only logged.
        if (strMsg.equals("-5") || strMsg.equals("-3") || strMsg.equals("-1")) {
            Logger.logByLevel("d", "查询账单结果失败： strMsg = " + strMsg);

            // When indexOfPos returns -1, no entry matches and the reply is dropped.
            int mapIndex = activity.indexOfPos(message.what);
            if (mapIndex != -1) {
                activity.queryResults.get(mapIndex).put("value", "0");
            }
        } else {

            // E01001 is parsed as FlowJson, W01001 as ArrearsJson and any other code as ItemsJson,
            // matching the casts PayTask makes on getPayload() for the same codes.
            if (productCode.equals("E01001")) {
                FlowJson rateQuery = XmlParsers.parseRate(packstr);
                int mapIndex = activity.indexOfPos(message.what);
                if (mapIndex != -1) {
                    activity.queryResults.get(mapIndex).put("value", rateQuery);
                }
            } else if (productCode.equals("W01001")) {
                ArrearsJson limitQuery = XmlParsers.parseLimit(packstr);
                int mapIndex = activity.indexOfPos(message.what);
                if (mapIndex != -1) {
                    activity.queryResults.get(mapIndex).put("value", limitQuery);
                }
            } else {
                ItemsJson transferQuery = XmlParsers.parseTransfer(packstr);
                int mapIndex = activity.indexOfPos(message.what);
                if (mapIndex != -1) {
                    activity.queryResults.get(mapIndex).put("value", transferQuery);
                }
            }
        }

        // Returns early while any entry is missing or still lacks a value, so the main screen is
        // updated only once all queries have answered.
        for (int i = 0; i < activity.queryResults.size(); i++) {
            HashMap<String, Object> map = activity.queryResults.get(i);
            if (map == null || map.get("value") == null) {
                return;
            }

            map.get("value").toString().equals("1");

        }

        Logger.info("更新主界面");
        activity.applyResults();
    }
}
