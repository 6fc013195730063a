/*
 * Handles the Unicom payment reply (message code 1) on this Handler's thread. The progress dialog
 * is closed and the submit button reactivated first, so the user can resubmit after any outcome. A
 * leading "-" error code gets an alert. Otherwise the decoded XML is parsed and the header code
 * picks success, a specific server message that offers AccountActivity, or a plain message dialog.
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

class UnicomResultHandler extends Handler {
    final UnicomActivity activity;

    UnicomResultHandler(UnicomActivity ac) {
        activity = ac;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String result = (String) msg.obj;
                activity.progressDialog.dismiss();
                activity.submitButton.setEnabled(true);
                activity.submitButton.setBackgroundResource(R.drawable.recharge_btn_active);
                activity.submitButton.setTextColor(activity.resources.getColorStateList(R.color.rechargebtnfont_green));
                if (result.indexOf("-") == 0) {
                    Logger.logByLevel("", "" + result);
                    new AlertDialog.Builder(activity).setTitle("").setMessage(NetErrorMessages.errorCodeToMessage(result)).setPositiveButton("", null).show();
                    return;
                }
                // Decoding is skipped for error codes, which return above.
                result = ZipStringDecoder.decode(result);
                NameHolder resutState = XmlParsers.parseAccount(result);
                Logger.logByLevel("", "" + result);
                // A null parse result is caught here before header is read, and a fixed failure
                // message is shown instead.
                if (resutState == null) {
                    DialogHelper.showDialog(activity.context, "", "请求失败", "", null, null, null);
                    return;
                }
                // On success the form is reset and broadcastBalance is called after the
                // confirmation dialog is shown.
                if (resutState.header.getCode().equals("0")) {
                    com.dallalio.util.DialogHelper.showDialog(activity, "成功", "缴费成功", "确定");
                    activity.resetForm();
                    activity.broadcastBalance();
                    return;
                } else if (resutState.header.getMessage().contains("余额不足")) {
                    new AlertDialog.Builder(activity).setTitle("").setMessage(resutState.header.getMessage()).setPositiveButton("确定", new UnicomRetryListener(this)).show().setCancelable(false);
                    return;
                } else {
                    DialogHelper.showDialog(activity.context, "", resutState.header.getMessage(), "", null, null, null);
                    return;
                }
            default:
                return;
        }
    }
}
