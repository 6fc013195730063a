/*
 * Takes a card password purchase reply delivered as message 0 on the UI thread, closes the
 * progress dialog and routes the result. A reply starting with "-" is a network error code. Any
 * other reply is decoded and parsed into the activity's orderResponse. Header code "0" then opens
 * the result dialog, and any other code shows the server's message. Both failure alerts finish the
 * activity when confirmed.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;
import com.dallalio.parse.XmlParsers;

class CardPwdOrderHandler extends Handler {
    final GameDataCardPwdActivity activity;

    CardPwdOrderHandler(GameDataCardPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // 自动取消进度条
                activity.progressDialog.dismiss();
                String result = (String) msg.obj;
                // A leading "-" marks an error code, which is turned into a message and never
                // decoded.
                if (result.indexOf("-") == 0) {
                    new AlertDialog.Builder(activity)
                            .setTitle("")
                            .setMessage(
                                    NetErrorMessages.errorCodeToMessage(result))
                            .setPositiveButton("确定", new CardPwdOrderErrorListener(this))
                            .show();
                } else {
                    String xml = ZipStringDecoder.decode(result);
                    // The parsed reply replaces the activity's orderResponse before its header is
                    // checked.
                    activity.orderResponse = XmlParsers.parseBatch(xml);
                    if (!activity.orderResponse.header.getCode().equals("0")) {
                        new AlertDialog.Builder(activity)
                                .setTitle("")
                                .setMessage(
                                        activity.orderResponse.header.getMessage())
                                .setPositiveButton("确定",
                                        new CardPwdOrderFailListener(this)).show();
                    } else {
                        activity.showResultDialog();
                    }
                }
                break;
        }
    }

}
