/*
 * Handles the reply to an electricity payment, sent as message code 1 with the raw reply string.
 * It first restores the submit button. A reply starting with a dash is mapped to an error message;
 * any other reply is decoded with ZipStringDecoder, parsed with XmlParsers.parseAccount and
 * handled by its header code. On success the form is reset and the balance refreshed, an
 * insufficient-balance message offers a jump to AccountActivity, and other failures show the
 * server message.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.NameHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

/******
 * 缴费返回
 * *****************************/
class ElectricityPayResultHandler extends Handler {
    final ElectricityActivity activity;

    ElectricityPayResultHandler(ElectricityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 缴费
            case 1:
                String rawString = (String) msg.obj;
                // The progress dialog and submit button are restored before the reply is
                // inspected, so every outcome of this case leaves the screen usable again.
                activity.progressDialog.dismiss();
                activity.submitButton.setEnabled(true);
                activity.submitButton
                        .setBackgroundResource(R.drawable.ui_high_button_enabled);
                activity.submitButton
                        .setTextColor(activity.resources
                                .getColorStateList(R.color.ui_textcolor_btn_enabled));
                // 如果有错误信息
                if (rawString.indexOf("-") == 0) {
                    // Reached when the reply starts with -, which NetErrorMessages turns from an
                    // error code into a readable message.
                    Logger.logByLevel("", ""
                            + rawString);
                    AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle("")
                            .setMessage(NetErrorMessages.errorCodeToMessage(rawString));
                    b.setPositiveButton("", null);
                    b.show();
                    // 解析
                } else {
                    String properString = ZipStringDecoder.decode(rawString);
                    NameHolder nh = XmlParsers.parseAccount(properString);

                    Logger.logByLevel("", "" + properString);

                    if (nh.header.getCode().equals("0")) {
                        Logger.logByLevel("", "");
                        // The util DialogHelper is written out in full because the imported simple
                        // name DialogHelper refers to the commonviews class.
                        com.dallalio.util.DialogHelper.showDialog(
                                activity, "成功", "缴费成功", "确定");
                        activity.reset();
                        activity.refreshBalance();
                    } else {
                        Logger.logByLevel("", ""
                                + nh.header.getMessage());
                        // When the message contains 余额不足 (insufficient balance), the dialog cannot
                        // be cancelled, so the user leaves it only through the confirm button,
                        // which opens AccountActivity.
                        if (nh.header.getMessage().contains("余额不足")) {
                            AlertDialog.Builder b = new AlertDialog.Builder(activity)
                                    .setTitle("").setMessage(
                                            nh.header.getMessage()).setPositiveButton("确定",
                                            new ElectricityReturnAccountListener(this));
                            b.show().setCancelable(false);
                        } else {
                            DialogHelper.showDialog(
                                    activity.context,
                                    "", nh.header.getMessage(), "",
                                    null, null, null);
                        }
                    }

                }
                break;
            default:
        }
    }
}
