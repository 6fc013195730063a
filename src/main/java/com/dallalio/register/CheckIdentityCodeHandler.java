/*
 * Handles the server reply for the entered identity code and moves on to the set-password screen
 * when the code is accepted. A worker posts the raw reply string as message 0. handleMessage first
 * closes the shared progress dialog. It then sorts the reply into a network error, a server-side
 * rejection or a success. Only success starts RegisterSetPasswordActivity, carrying the phone
 * number and the typed code.
 */
package com.dallalio.register;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class CheckIdentityCodeHandler extends Handler {
    final RegisterCheckIdentityCode checkActivity;

    CheckIdentityCodeHandler(RegisterCheckIdentityCode checkActivity) {
        this.checkActivity = checkActivity;
    }

    public void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            case 0:
                // Dismissed and cleared before anything else, so every outcome (error, rejection
                // or success) removes the spinner; setting it to null makes later checks here skip
                // it.
                if (this.checkActivity.progressDialog != null) {
                    this.checkActivity.progressDialog.dismiss();
                    this.checkActivity.progressDialog = null;
                }
                String response = (String) paramMessage.obj;

                // A reply whose first character is a dash is taken as an error code, not a
                // payload; it is turned into a readable message and nothing else is parsed.
                if (response.indexOf("-") == 0) {
                    Logger.logByLevel("", "" + response);
                    new AlertDialog.Builder(this.checkActivity)
                            .setTitle("")
                            .setMessage(NetErrorMessages.errorCodeToMessage(response))
                            .setPositiveButton("", null)
                            .show();
                    return;
                }

                // Other replies arrive encoded; they are decoded first and only then parsed as XML
                // into a header that carries a code and a message.
                String deserialized = ZipStringDecoder.decode(response);
                ArrearsHolder localArrears = XmlParsers.parseArrears(deserialized);

                Logger.logByLevel("", "" + deserialized);

                // Header code "0" means accepted; any other code shows the server's message and
                // returns, keeping the user on this screen.
                if (!localArrears.header.getCode().equals("0")) {
                    Logger.logByLevel("", "" + localArrears.header.getMessage());
                    DialogHelper.showDialog(
                            this.checkActivity.context,
                            "",
                            localArrears.header.getMessage(),
                            "",
                            null,
                            null,
                            null);
                    return;
                }

                Intent i = new Intent();
                i.setClass(this.checkActivity, RegisterSetPasswordActivity.class);
                i.putExtra("phone", this.checkActivity.phone);
                // The code is read again from codeInput at this point and passed on as the
                // "phonepwd" extra, next to the phone number under "phone".
                i.putExtra("phonepwd", this.checkActivity.codeInput.getText().toString());
                this.checkActivity.startActivity(i);
                break;
            default:
                break;
        }
    }
}
