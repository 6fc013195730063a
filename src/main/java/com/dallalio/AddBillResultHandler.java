/*
 * Turns the reply to an add-bill request into dialogs on the activity's thread. The raw reply
 * arrives as message what 0. A reply starting with "-" is treated as an error code and shown as a
 * mapped message. Any other reply is decoded and parsed into the activity's numberStore. A success
 * then resets the selection, clears the number field and sets the offline flag.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class AddBillResultHandler extends Handler {
    final BillAddActivity activity;

    AddBillResultHandler(BillAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        String pack;
        // Only what 0 is handled; any other message code is ignored.
        switch (msg.what) {
            case 0:
                String result = (String) msg.obj;

                // The progress dialog is dismissed before the reply is examined, so it closes on
                // the error path and the success path alike.
                activity.progressDialog.dismiss();
                // A "-" at index 0 marks an error code rather than a payload, so the decoder is
                // skipped.
                if (result.indexOf("-") == 0) {
                    Logger.info("queryHandler --> error =  " + result);
                    String errorInfo = "";
                    errorInfo = NetErrorMessages.errorCodeToMessage(result);
                    AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("")
                            .setMessage(errorInfo).setPositiveButton("", null).show();
                } else {
                    pack = ZipStringDecoder.decode(result);
                    Logger.info("queryHandler --> pack =  " + pack);
                    activity.numberStore = XmlParsers
                            .parseReport(pack);
                    // A header code other than "0" shows the server's message and returns early,
                    // so the typed number and the selection stay as they were.
                    if (!activity.numberStore.header.getCode().equals("0")) {
                        DialogHelper.showDialog(activity.context, "", activity.numberStore.header.getMessage(), "", null, null, null);
                        return;
                    }
                    // -1 leaves no type position selected after a successful add.
                    activity.selectedIndex = -1;
                    AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("")
                            .setMessage("添加易键帐单成功").setPositiveButton("", null).show();
                    activity.numberInput.setText("");
                    // The check makes this a no-op when the flag is already true.
                    if (!DallaLioApp.offlineMode) {
                        DallaLioApp.offlineMode = true;
                    }
                }
                break;
        }
    }
}
