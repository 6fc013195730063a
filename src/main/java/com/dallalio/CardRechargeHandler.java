/*
 * Handles the reply to the card-info query on the UI thread. It closes the progress dialog first.
 * A network error code or a non-zero result code shows an error dialog whose OK finishes the
 * screen; otherwise it stores the parsed card info and lays out one key/value row per item. Only
 * message 0 is acted on.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.dallalio.bill.Item;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class CardRechargeHandler extends Handler {
    final GameCardPwdInputActivity activity;

    CardRechargeHandler(GameCardPwdInputActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message m) {
        switch (m.what) {
            case 0:
                this.activity.loadingDialog.dismiss();
                String resultXml = (String) m.obj;
                // A reply that starts with "-" is a network error code, not data, so it is turned
                // into a message and never decoded.
                if (resultXml.indexOf("-") == 0) {
                    new AlertDialog.Builder(this.activity).setTitle("错误").setMessage(NetErrorMessages.errorCodeToMessage(resultXml)).setPositiveButton("确定", new ErrorDismissListener(this)).show();
                    return;
                }
                // Stored on the activity because CardCountWatcher reads the unit price from this
                // same list.
                this.activity.cardInfo = XmlParsers.parseProfile(ZipStringDecoder.decode(resultXml));
                if (!this.activity.cardInfo.header.getCode().equals("0")) {
                    new AlertDialog.Builder(this.activity).setTitle("错误").setMessage(this.activity.cardInfo.header.getMessage()).setPositiveButton("确定", new ResultDismissListener(this)).show();
                    return;
                }
                // Each item adds a row holding a key cell and a value label, then a divider, all
                // inside keyboardBox.
                for (int n = 0; n < this.activity.cardInfo.list.size(); n++) {
                    LinearLayout child = this.activity.addRow(this.activity.keyboardBox, this.activity);
                    this.activity.addCell(child, this.activity, ((Item) this.activity.cardInfo.list.get(n)).getItemKey());
                    this.activity.addLabel(child, this.activity, ((Item) this.activity.cardInfo.list.get(n)).getItemValue());
                    this.activity.addDivider(this.activity.keyboardBox, this.activity);
                }
            default:
                return;
        }
    }
}
