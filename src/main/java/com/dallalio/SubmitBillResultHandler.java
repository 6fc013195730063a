/*
 * Handles the reply to a bill submission, which arrives as what 0. It dismisses the progress
 * dialog, and a reply starting with "-" shows a mapped error message. Any other reply is decoded
 * and parsed into numberStore, and a non-"0" code shows the server message and stops. On success
 * it clears the number field, reloads through loadRunnable on a new thread and sets the offline
 * flag.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class SubmitBillResultHandler extends Handler {
    final BillAddActivity activity;

    SubmitBillResultHandler(BillAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        String pack;
        switch (msg.what) {
            case 0:
                String result = (String) msg.obj;
                // The dialog is dismissed before the reply is examined, so it closes on every
                // path.
                activity.progressDialog.dismiss();
                // A "-" at index 0 marks an error code, so the reply is not decoded.
                if (result.indexOf("-") == 0) {
                    String errorInfo = "";
                    errorInfo = NetErrorMessages.errorCodeToMessage(result);
                    AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("")
                            .setMessage(errorInfo).setPositiveButton("", null).show();
                } else {
                    pack = ZipStringDecoder.decode(result);
                    activity.numberStore = XmlParsers
                            .parseReport(pack);
                    // Returning early keeps the typed number and skips the reload.
                    if (!activity.numberStore.header.getCode().equals("0")) {
                        DialogHelper.showDialog(activity.context, "", activity.numberStore.header.getMessage(), "", null, null, null);
                        return;
                    }
                    AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("")
                            .setMessage("添加易键帐单成功").setPositiveButton("", null).show();
                    activity.numberInput.setText("");
                    // The reload runs on its own thread because loadRunnable is started with new
                    // Thread rather than run here.
                    new Thread(activity.loadRunnable).start();
                    if (!DallaLioApp.offlineMode) {
                        DallaLioApp.offlineMode = true;
                    }
                }
                break;
        }
    }
}
