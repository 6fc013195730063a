/*
 * Handles the reply to the TV account query (message code 0, the code TelevisionRequestRunnable
 * posts) on the thread that owns this Handler. An error code is shown as an alert. Otherwise the
 * decoded XML is parsed into activity.service and its items fill the list as key/value rows,
 * enabling the amount field and submit button. A server code other than "0" shows the server's
 * message and resets the form. The query button is re-enabled in every code-0 outcome, so the user
 * can query again.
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

class TelevisionListHandler extends Handler {
    final TelevisionActivity activity;

    TelevisionListHandler(TelevisionActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Assumes msg.obj is a non-null String; indexOf below would throw otherwise.
                String result = (String) msg.obj;
                // Dismissed before any branch, so the progress dialog closes on success and
                // failure alike.
                activity.progressDialog.dismiss();
                // a leading "-" marks an error code instead of a response body
                if (result.indexOf("-") == 0) {
                    Logger.logByLevel("", "" + result);
                    new AlertDialog.Builder(activity).setTitle("").setMessage(NetErrorMessages.errorCodeToMessage(result)).setPositiveButton("", null).show();
                } else {
                    // The body must pass through ZipStringDecoder before XML parsing. The parsed
                    // result stays on activity.service so TelevisionSubmitRunnable can later
                    // attach it as JSON arrears info.
                    result = ZipStringDecoder.decode(result);
                    activity.service = XmlParsers.parseTransfer(result);
                    Logger.logByLevel("", "" + result);
                    if (activity.service.header.getCode().equals("0")) {
                        // A fresh list replaces the previous rows on each reply. For example,
                        // three items give three maps, each with "text" set to the item key and
                        // "temp" set to the item value. Zero items still enable submit with an
                        // empty list.
                        activity.items = new ArrayList();
                        for (int i = 0; i < activity.service.items.size(); i++) {
                            Map<String, String> maprow = new HashMap();
                            maprow.put("text", ((Item) activity.service.items.get(i)).getItemKey());
                            maprow.put("temp", ((Item) activity.service.items.get(i)).getItemValue());
                            activity.items.add(maprow);
                        }
                        activity.amountInput.setEnabled(true);
                        activity.submitButton.setEnabled(true);
                        // The from and to arrays pair by index: "text" fills R.id.ItemTitle and
                        // "temp" fills R.id.ItemText.
                        activity.listAdapter = new SimpleAdapter(activity.getApplicationContext(), activity.items, R.layout.listitem_payquery, new String[]{"text", "temp"}, new int[]{R.id.ItemTitle, R.id.ItemText});
                        activity.listView.setAdapter(activity.listAdapter);
                        activity.submitButton.setEnabled(true);
                        activity.submitButton.setBackgroundResource(R.drawable.recharge_btn_active);
                        activity.submitButton.setTextColor(activity.resources.getColorStateList(R.color.rechargebtnfont_green));
                    } else {
                        // On a non-zero code the server message is shown and the form is cleared,
                        // leaving the previous list adapter in place.
                        DialogHelper.showDialog(activity.context, "", activity.service.header.getMessage(), "", null, null, null);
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
