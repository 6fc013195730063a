/*
 * Handles the account order query reply on the UI thread. A worker posts the raw server reply as
 * message 0. The handler then shows a network error, shows the server's failure message, or starts
 * the payment SDK. The parsed result goes into the static AccountActivity.accountState, so later
 * readers of that field see the latest reply.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;
import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;

class AccountQueryHandler extends Handler {
    final AccountActivity activity;

    AccountQueryHandler(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The progress dialog is dismissed only when one is set, so this reply can arrive
                // even when no dialog was shown.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                String returnStr = (String) msg.obj;
                // A reply that begins with "-" is treated as an error code and turned into text,
                // and it is not decoded.
                if (returnStr.indexOf("-") == 0) {
                    new AlertDialog.Builder(activity)
                            .setTitle("")
                            .setMessage(
                                    NetErrorMessages.errorCodeToMessage(returnStr))
                            .setPositiveButton("", null)
                            .show();
                } else {
                    String xml = ZipStringDecoder.decode(returnStr);
                    AccountActivity.accountState = XmlParsers.parseOrderStatus(xml);
                    Logger.info("queryHandler -- pack = "+xml);
                    // Header code "0" means success and leads to startUmsPay. Any other code shows
                    // the server's own message instead.
                    if (!AccountActivity.accountState.header.getCode().equals("0")) {
                        DialogHelper.showDialog(activity.context, "", AccountActivity.accountState.header.getMessage(), "",
                                null,null,null);

                    }else{
                        Logger.info("queryHandler -- 启动umspaySdk ");
                        activity.startUmsPay();
                    }
                }
                break;
        }
    }
}
