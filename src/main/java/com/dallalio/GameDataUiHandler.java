/*
 * Handles the game data purchase reply delivered as message 0 on the UI thread. It dismisses the
 * progress dialog, then shows a network error for a reply prefixed with "-". Otherwise it parses
 * the decoded reply into the activity's orderResponse. Header code "0" shows the result dialog and
 * sends a refresh broadcast. Any other code shows the server's message, and confirming that alert
 * finishes the activity.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;
import com.dallalio.parse.XmlParsers;

class GameDataUiHandler extends Handler {
    final GameDataActivity activity;

    GameDataUiHandler(GameDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // 自动取消进度条
                activity.progressDialog.dismiss();
                String result = (String) msg.obj;
                // A leading "-" marks an error code, which is shown as text and never decoded.
                if (result.indexOf("-") == 0) {
                    new AlertDialog.Builder(activity)
                            .setTitle("")
                            .setMessage(
                                    NetErrorMessages.errorCodeToMessage(result))
                            .setPositiveButton("确定", new GameDataOrderErrorListener(this))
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
                                        new GameDataOrderFailListener(this)).show();
                    } else {
                        activity.showResultDialog();
                        // 发送广播通知
                        Intent i = new Intent("com.nimweb.feeton.refresh");
                        activity.sendBroadcast(i);
                    }
                }
                break;
        }
    }

}
