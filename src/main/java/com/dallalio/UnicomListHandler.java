/*
 * Handles the reply to the Unicom account query (message code 0, the code UnicomRequestRunnable
 * posts) on this Handler's thread. An error code is shown as an alert. Otherwise the decoded XML
 * is parsed into activity.unicomService, and on code "0" its items become key/value list rows
 * while codeInput and the submit button are enabled. Any other code shows the server message and
 * resets the form. The query button is re-enabled in every code-0 outcome.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.bill.Item;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class UnicomListHandler extends Handler {
    final UnicomActivity activity;

    UnicomListHandler(UnicomActivity ac) {
        activity = ac;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String result = (String) msg.obj;
                // Closed before any branch, so the progress dialog ends on success and failure
                // alike.
                activity.progressDialog.dismiss();
                // a leading "-" marks an error code instead of a response body
                if (result.indexOf("-") == 0) {
                    Logger.logByLevel("", "" + result);
                    new AlertDialog.Builder(activity).setTitle("").setMessage(NetErrorMessages.errorCodeToMessage(result)).setPositiveButton("", null).show();
                } else {
                    // The body is decoded before parsing, and the parsed result is kept on the
                    // activity for later steps.
                    result = ZipStringDecoder.decode(result);
                    activity.unicomService = XmlParsers.parseTransfer(result);
                    Logger.logByLevel("", "" + result);
                    if (activity.unicomService.header.getCode().equals("0")) {
                        // A new list replaces previous rows on each reply. For example, two items
                        // produce two maps whose "text" and "temp" hold each item's key and value.
                        // Zero items leave an empty list yet still enable input.
                        activity.resultList = new ArrayList();
                        for (int i = 0; i < activity.unicomService.items.size(); i++) {
                            Map<String, String> maprow = new HashMap();
                            maprow.put("text", ((Item) activity.unicomService.items.get(i)).getItemKey());
                            maprow.put("temp", ((Item) activity.unicomService.items.get(i)).getItemValue());
                            activity.resultList.add(maprow);
                        }
                        // "text" binds to R.id.ItemTitle and "temp" to R.id.ItemText by matching
                        // array index.
                        activity.resultAdapter = new SimpleAdapter(activity.getApplicationContext(), activity.resultList, R.layout.listitem_payquery, new String[]{"text", "temp"}, new int[]{R.id.ItemTitle, R.id.ItemText});
                        activity.resultView.setAdapter(activity.resultAdapter);
                        activity.codeInput.setEnabled(true);
                        activity.submitButton.setEnabled(true);
                        activity.submitButton.setBackgroundResource(R.drawable.recharge_btn_active);
                        activity.submitButton.setTextColor(activity.resources.getColorStateList(R.color.rechargebtnfont_green));
                    } else {
                        DialogHelper.showDialog(activity.context, "", activity.unicomService.header.getMessage(), "", null, null, null);
                        activity.resetForm();
                    }
                }
                activity.queryButton.setEnabled(true);
                return;
            default:
                return;
        }
    }
}
