/*
 * Shows the outcome of the recharge that PaymentSubmitTask posts as message 0. A reply starting
 * with '-' is a network error code and is shown through NetErrorMessages. Any other reply is
 * decoded and parsed into headerResponse, and a header code other than "0" shows the server's own
 * message. Only on success is the refresh broadcast sent and the screen closed after the dialog is
 * confirmed; both failure dialogs leave the screen open.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;

class RechargeResultHandler extends Handler {

    final GamePointCardInputActivity activity;

    RechargeResultHandler(GamePointCardInputActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 0:
                activity.loadingDialog.dismiss();
                String loadResult = (String) msg.obj;
                if (loadResult.indexOf("-") == 0) {
                    new AlertDialog.Builder(activity)
                            .setTitle("错误")
                            .setMessage(
                                    com.dallalio.util.NetErrorMessages
                                            .errorCodeToMessage(loadResult))
                            .setPositiveButton("确定", null).show();

                    break;
                }
                String unzip = com.dallalio.util.ZipStringDecoder.decode(loadResult);

                activity.headerResponse = com.dallalio.parse.XmlParsers
                        .parseInvoice(unzip);
                if (!activity.headerResponse.header.getCode().equals("0")) {
                    new AlertDialog.Builder(activity)
                            .setTitle("错误")
                            .setMessage(activity.headerResponse.header.getMessage())
                            .setPositiveButton("确定", null).show();
                    // SubmitClickListener2 disabled the back button when the submit started; it is
                    // enabled again here so the user can leave after a rejected order.
                    activity.backButton.setEnabled(true);
                    break;
                }

                // The broadcast goes out before the success dialog is shown, so it is sent even if
                // that dialog is never confirmed.
                activity.sendRefreshBroadcast();

                new AlertDialog.Builder(activity)
                        .setTitle("成功")
                        .setMessage("充值成功")
                        .setPositiveButton("确定",
                                new ExitOnSuccessListener(RechargeResultHandler.this)).show();

                break;

            default:
                break;
        }
    }
}
