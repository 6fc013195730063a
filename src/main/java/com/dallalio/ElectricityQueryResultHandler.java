/*
 * Handles the reply to an electricity bill query, sent as message code 0. A reply starting with a
 * dash is shown as a network error and the form is reset. Any other reply is decoded, parsed with
 * XmlParsers.parseRate into activity.data and, on header code 0, the amount input is set up and
 * submit enabled. A nonzero header code disables submit and shows the server message, and the
 * query button is re-enabled on every code 0 path.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

/******
 * 查询结果
 * *********************************/
class ElectricityQueryResultHandler extends Handler {
    final ElectricityActivity activity;

    ElectricityQueryResultHandler(ElectricityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String rawString = (String) msg.obj;
                activity.progressDialog.dismiss();

                // 如果有错误信息
                if (rawString.indexOf("-") == 0) {
                    Logger.logByLevel("", ""
                            + rawString);
                    AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle("")
                            .setMessage(NetErrorMessages.errorCodeToMessage(rawString));
                    b.setPositiveButton("", null);
                    b.show();
                    activity.reset();

                    // 解析
                } else {
                    String properString = ZipStringDecoder.decode(rawString);
                    // activity.data is replaced before the code check, so ElectricityPayRunnable
                    // later reads its groups from this reply.
                    activity.data = XmlParsers.parseRate(properString);

                    Logger.logByLevel("", "" + properString);

                    // 返回报文没有错误编码
                    if (activity.data.header.getCode().equals("0")) {

                        // 有匹配项时改用输入框，否则用下拉列表选择
                        Boolean unpaid = false;
                        // Scans only the first group for the 电费日期 item; a blank or 0 value sets
                        // unpaid and ends the loop at that item, and group 0 must exist or get(0)
                        // throws.
                        for (int index = 0; index < activity.data.groups.get(0).size(); index++) {
                            if (activity.data.groups.get(0).get(index).getItemKey().equals("电费日期")
                                    && (activity.data.groups.get(0).get(index)
                                    .getItemValue().equals("") || activity.data.groups
                                    .get(0).get(index).getItemValue().equals("0"))) {
                                unpaid = true;
                                break;
                            }
                        }

                        // unpaid shows an empty, editable output field and clears busy; otherwise
                        // the spinner is filled from buildSummaries and busy is set, and the pay
                        // listener and pay runnable read busy to choose where the amount comes
                        // from.
                        if (unpaid) {
                            activity.dateSpinner.setVisibility(View.GONE);
                            activity.outputField.setVisibility(View.VISIBLE);
                            activity.outputField.setText("");
                            activity.outputField.setEnabled(true);
                            activity.busy = false;

                        } else {
                            activity.dateSpinner.setVisibility(View.VISIBLE);
                            activity.outputField.setVisibility(View.GONE);
                            activity.dateSpinner.setEnabled(true);
                            activity.busy = true;

                            activity.buildSummaries();
                            // A new adapter is built on each successful query, so the spinner
                            // lists summaries from this reply rather than from an earlier one.
                            activity.itemAdapter = new ArrayAdapter<String>(
                                    activity,
                                    android.R.layout.simple_spinner_item,
                                    activity.summaries);
                            activity.itemAdapter
                                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            activity.dateSpinner.setAdapter(activity.itemAdapter);
                        }

                        // Category 0 is shown in both modes; in spinner mode this matches the
                        // first position the new adapter starts on.
                        activity.showCategory(0);

                        activity.submitButton.setEnabled(true);
                        activity.submitButton.setBackgroundResource(R.drawable.ui_high_button_enabled);
                        activity.submitButton
                                .setTextColor(activity.resources
                                        .getColorStateList(R.color.ui_textcolor_btn_enabled));

                        // 返回报文有错误编码
                    } else {
                        // A failed query disables submit, so no payment can be sent against this
                        // failed result.
                        activity.submitButton.setEnabled(false);
                        activity.submitButton.setBackgroundResource(R.drawable.ui_high_button_disabled);
                        activity.submitButton
                                .setTextColor(activity.resources
                                        .getColorStateList(R.color.ui_textcolor_btn_disabled));
                        Logger.logByLevel("", "" + activity.data.header.getMessage());
                        DialogHelper.showDialog(activity.context,
                                "", activity.data.header.getMessage(), "",
                                null, null, null);
                    }
                }
                // Re-enabled after both the error path and the parsed path, undoing the disable
                // done by ElectricityQueryClickListener.
                activity.queryButton.setEnabled(true);
                break;
        }
    }
}
