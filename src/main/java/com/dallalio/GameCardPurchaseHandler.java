/*
 * Handles the reply to a card purchase on the UI thread, closing the progress dialog first. On
 * success it stores the parsed purchase detail and shows a success dialog whose OK opens the
 * result screen. Only message 0 is handled.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.parse.XmlParsers;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class GameCardPurchaseHandler extends Handler {
    final GameCardPwdInputActivity activity;

    GameCardPurchaseHandler(GameCardPwdInputActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message m) {
        switch (m.what) {
            case 0:
                this.activity.loadingDialog.dismiss();
                String resultXml = (String) m.obj;
                // A leading "-" marks a network error code. The dialog has no listener, so the
                // screen stays open for a retry, with the pay button enabled again.
                if (resultXml.indexOf("-") == 0) {
                    this.activity.payButton.setEnabled(true);
                    new AlertDialog.Builder(this.activity).setTitle("错误").setMessage(NetErrorMessages.errorCodeToMessage(resultXml)).setPositiveButton("确定", null).show();
                    return;
                }

                // Stored on the activity because PurchaseSuccessListener reads the bought cards
                // from this list when OK is pressed.
                this.activity.cardDetail = XmlParsers.parseWithdrawal(ZipStringDecoder.decode(resultXml));
                // A non-zero server code is handled like the network error above: the pay button
                // is re-enabled and a plain error dialog is shown.
                if (!this.activity.cardDetail.header.getCode().equals("0")) {
                    this.activity.payButton.setEnabled(true);
                    new AlertDialog.Builder(this.activity).setTitle("错误").setMessage(this.activity.cardDetail.header.getMessage()).setPositiveButton("确定", null).show();
                    return;
                }
                // On success the pay button stays disabled, and the dialog's OK action finishes
                // this screen.
                new AlertDialog.Builder(this.activity).setTitle("成功").setMessage("购买成功").setPositiveButton("确定", new PurchaseSuccessListener(this)).show();
            default:
                return;
        }
    }
}
