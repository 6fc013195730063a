/*
 * Handles the cash-ticket reply on the main thread. A reply that begins with "-" is an error code,
 * which is shown in an alert through NetErrorMessages. Any other reply is decoded and parsed, then
 * written both to the balance text and to the app-wide user info.
 */
package com.dallalio.personalcenter;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.DallaLioApp;
import com.dallalio.response.TextHolder;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class CashTicketHandler extends Handler {

    final PersonalCenterMainActivity activity;

    CashTicketHandler(PersonalCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            String strCharge = (String) msg.obj;
            // indexOf("-") == 0 is true only for a leading minus, so "-1" takes the error path
            // while "12-3" is treated as a normal reply.
            if (strCharge.indexOf("-") == 0) {
                Logger.info("cahsTicketHandler ---> " + "获取现金卷" + " error: "
                    + strCharge);
                new AlertDialog.Builder(this.activity.context).setTitle("提示") //$NON-NLS-1$
                    .setMessage(NetErrorMessages.errorCodeToMessage(strCharge))
                    .setPositiveButton("确定", null) //$NON-NLS-1$
                    .show();
            } else {
                String strpack = ZipStringDecoder.decode(strCharge);
                TextHolder reply = XmlParsers.parseCard(strpack);
                Logger.info("cahsTicketHandler ---> " + "获取现金卷" + " pack: " + strpack);
                // Without this default, "" + null would put the word "null" in the balance text
                // and store a null cash ticket, so a missing amount becomes "0".
                if (reply.amount == null) {
                    reply.amount = "0";
                }
                String strMoney = "" + reply.amount;
                this.activity.balanceText.setText(strMoney);
                DallaLioApp.getInstance().getUserInfo().setCashTicket(reply.amount);
            }
            break;
        }
    }
}
