/*
 * Handles the reply to a password reset request on the main thread. It first closes any progress
 * dialog and clears offline mode, then stops at the first failure. A reply starting with "-" shows
 * the mapped network error, a reply that fails to parse shows an empty alert, and a header code
 * other than "0" shows the server message. On success it sends the
 * com.dallalio.findpassword.broadcast action and shows a confirmation whose button finishes the
 * activity through ResetSuccessDialogListener.
 */
package com.dallalio.personalcenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dallalio.DallaLioApp;
import com.dallalio.commonviews.DialogHelper;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class ResetPasswordHandler extends Handler {

    final ResetPersonalPassword activity;

    ResetPasswordHandler(ResetPersonalPassword activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            // The field is set to null after dismiss, so a later message skips the dismiss instead
            // of repeating it on the same dialog.
            if (this.activity.progressDialog != null) {
                this.activity.progressDialog.dismiss();
                this.activity.progressDialog = null;
            }
            DallaLioApp.offlineMode = false;
            String strpack = (String) msg.obj;
            if (strpack.indexOf("-")==0) {
                new AlertDialog.Builder(this.activity).setTitle("")
                    .setMessage(NetErrorMessages.errorCodeToMessage(strpack))
                    .setPositiveButton("", null).show();
                break;

            }
            strpack = ZipStringDecoder.decode(strpack);
            ArrearsHolder reply = XmlParsers.parseArrears(strpack);
            if (reply == null) {
                new AlertDialog.Builder(this.activity).setTitle("")
                    .setMessage("") //$NON-NLS-1$
                    .setPositiveButton("", null).show();
                break;
            }
            if (!reply.header.getCode().equals("0")) {
                DialogHelper.showDialog(this.activity.context, "", reply.header.getMessage(), "", null, //$NON-NLS-1$ //$NON-NLS-2$
                    null, null);
                break;
            }

            // The broadcast is sent before the confirmation dialog appears, so it goes out whether
            // or not the user ever taps the dialog's button.
            Intent finishBroadCast = new Intent();
            finishBroadCast.setAction("com.dallalio.findpassword.broadcast");
            this.activity.sendBroadcast(finishBroadCast);

            new AlertDialog.Builder(this.activity).setTitle("")
                .setMessage("\u5bc6\u7801\u91cd\u7f6e\u6210\u529f") //$NON-NLS-1$
                .setPositiveButton("确定", new ResetSuccessDialogListener(this)).show();

            break;
        }
    }
}
