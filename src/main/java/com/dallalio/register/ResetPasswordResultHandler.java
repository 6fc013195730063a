/*
 * Handles a login reply and, on success, sets up the logged-in session and closes the screen.
 * Message 0 carries the raw reply. The handler checks it for a dash-prefixed error code, then
 * decodes it and parses it into a receipt; header code "0" means success. On success it updates
 * the app-wide singleton, sends the closelogin broadcast and saves the user name. It also saves
 * the password when "remember" is set, then finishes the activity.
 */
package com.dallalio.register;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dallalio.DallaLioApp;
import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ReceiptWrapper;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.PrefsUtil;
import com.dallalio.util.ZipStringDecoder;

class ResetPasswordResultHandler extends Handler {
    final RegisterSetPasswordActivity setPasswordActivity;

    ResetPasswordResultHandler(RegisterSetPasswordActivity setPasswordActivity) {
        this.setPasswordActivity = setPasswordActivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String response = (String) msg.obj;

                // Dismissed before the reply is inspected, so no branch below leaves the spinner
                // open.
                if (this.setPasswordActivity.progressDialog != null)
                    this.setPasswordActivity.progressDialog.dismiss();

                // A dash at position zero marks an error code; it is mapped to text and shown, and
                // decoding is skipped.
                if (response.indexOf("-") == 0) {
                    new AlertDialog.Builder(this.setPasswordActivity)
                            .setTitle("")
                            .setMessage(
                                    NetErrorMessages.errorCodeToMessage(response))
                            .setPositiveButton("", null).show();
                    return;
                }

                String decoded = ZipStringDecoder.decode(response);
                ReceiptWrapper receipt = XmlParsers.parseSession(decoded);

                // Any header code other than "0" shows the server's message and returns before any
                // session state is touched.
                if (!receipt.header.getCode().equals("0")) {
                    DialogHelper.showDialog(this.setPasswordActivity.context,
                            "",
                            receipt.header.getMessage(),
                            "",
                            null,
                            null,
                            null);
                    return;
                }

                // Logged-in state and the parsed user info are stored on the app singleton before
                // the broadcast below is sent.
                DallaLioApp.getInstance().setLoggedIn(true);
                DallaLioApp.getInstance().setUserInfo(receipt.fullBill);

                Intent i = new Intent();
                i.setAction("com.dallalio.closelogin.broadcast");
                this.setPasswordActivity.sendBroadcast(i);

                PrefsUtil.putString("username",
                        this.setPasswordActivity.phone);

                String rememberValue = PrefsUtil.getString("remember");
                // The null check means a missing "remember" value counts as not set; the typed
                // password is stored only when the value is exactly "true".
                if (rememberValue != null && rememberValue.equals("true")) {
                    PrefsUtil.putString("userpwd",
                            this.setPasswordActivity.passwordInput.getText().toString());
                }

                // The balance broadcast is sent before finish, while the activity is still
                // running.
                this.setPasswordActivity.sendBalanceBroadcast();
                this.setPasswordActivity.finish();
                break;
            default:
                break;
        }
    }
}
