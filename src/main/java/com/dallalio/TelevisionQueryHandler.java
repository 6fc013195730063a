/*
 * Handles the TV payment reply (message code 1, the code TelevisionSubmitRunnable posts) on this
 * Handler's thread. The progress dialog is closed and the submit button is made active again
 * before the reply is examined, so the user can resubmit after any outcome. An error code gets an
 * alert. Otherwise the decoded XML is parsed, and the header code selects success, a specific
 * server message that offers to open AccountActivity, or a plain message dialog.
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

class TelevisionQueryHandler extends Handler {
    final TelevisionActivity activity;

    TelevisionQueryHandler(TelevisionActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String result = (String) msg.obj;
                activity.progressDialog.dismiss();
                activity.submitButton.setEnabled(true);
                activity.submitButton.setBackgroundResource(R.drawable.recharge_btn_active);
                activity.submitButton.setTextColor(activity.resources.getColorStateList(R.color.rechargebtnfont_green));
                // A leading "-" means the reply is an error code, which NetErrorMessages converts
                // to text; no decoding is attempted.
                if (result.indexOf("-") == 0) {
                    Logger.logByLevel("", "" + result);
                    new AlertDialog.Builder(activity).setTitle("").setMessage(NetErrorMessages.errorCodeToMessage(result)).setPositiveButton("", null).show();
                    return;
                }
                result = ZipStringDecoder.decode(result);
                NameHolder status = XmlParsers.parseAccount(result);
                Logger.logByLevel("", "" + result);
                // Code "0" is success: a fixed dialog is shown, the form is reset, and
                // sendBalanceBroadcast is called.
                if (status.header.getCode().equals("0")) {
                    Logger.logByLevel("", "");
                    com.dallalio.util.DialogHelper.showDialog(activity, "成功", "缴费成功", "确定");
                    activity.resetForm();
                    activity.sendBalanceBroadcast();
                    return;
                } else if (status.header.getMessage().contains("余额不足")) {
                    Logger.logByLevel("", "" + status.header.getMessage());
                    new AlertDialog.Builder(activity).setTitle("").setMessage(status.header.getMessage()).setPositiveButton("确定", new TelevisionRetryListener(this)).show().setCancelable(false);
                    return;
                } else {
                    Logger.logByLevel("", "" + status.header.getMessage());
                    DialogHelper.showDialog(activity.context, "", status.header.getMessage(), "", null, null, null);
                    return;
                }
            default:
                return;
        }
    }
}
