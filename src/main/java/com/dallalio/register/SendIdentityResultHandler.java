/*
 * Decides, from the code-send reply, whether the user may move on from the phone-entry screen to
 * code entry. Message 0 carries the raw reply. A dash-prefixed error code shows a mapped message;
 * any other reply is decoded and parsed. Success opens RegisterCheckIdentityCode with the phone
 * number. A failure whose message says the code was already sent does the same, and any other
 * failure only shows the server's message.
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

class SendIdentityResultHandler extends Handler {
    final RegisterSendIdentityActivity sendActivity;

    SendIdentityResultHandler(RegisterSendIdentityActivity sendActivity) {
        this.sendActivity = sendActivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (this.sendActivity.progressDialog != null) {
                    this.sendActivity.progressDialog.dismiss();
                    this.sendActivity.progressDialog = null;
                }
                String response = (String) msg.obj;

                // This check comes before decoding, since a dash at position zero marks an error
                // code rather than an encoded payload.
                if (response.indexOf("-") == 0) {
                    Logger.logByLevel("", "" + response);
                    new AlertDialog.Builder(this.sendActivity)
                            .setTitle("")
                            .setMessage(
                                    NetErrorMessages.errorCodeToMessage(response))
                            .setPositiveButton("", null).show();
                    return;
                }

                response = ZipStringDecoder.decode(response);
                ArrearsHolder localArrears = XmlParsers.parseArrears(response);

                if (!localArrears.header.getCode().equals("0")) {
                    Logger.logByLevel("", "" + localArrears.header.getMessage());

                    // A rejection whose text contains this phrase is handled like success and
                    // opens code entry for the same phone number; the match is a substring test on
                    // the server's message.
                    if (localArrears.header.getMessage().contains("验证码已发出")) {
                        Intent i = new Intent();
                        i.setClass(this.sendActivity,
                                RegisterCheckIdentityCode.class);
                        i.putExtra("phone", this.sendActivity.phone);
                        this.sendActivity.startActivity(i);
                        return;
                    } else {
                        DialogHelper
                                .showDialog(this.sendActivity.context, "",
                                        localArrears.header.getMessage(), "",
                                        null, null, null);
                        return;
                    }
                }

                // Both paths that open code entry pass the phone number under the "phone" extra.
                Intent i = new Intent();
                i.setClass(this.sendActivity, RegisterCheckIdentityCode.class);
                i.putExtra("phone", this.sendActivity.phone);
                this.sendActivity.startActivity(i);
                break;
            default:
                break;
        }
    }
}
