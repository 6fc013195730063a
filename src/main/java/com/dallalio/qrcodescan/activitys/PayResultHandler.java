/*
 * Receives ConfirmPaymentTask results for OnLinePayActivity. Every message first dismisses any
 * progress dialog, and a message whose what is 0 stops there. Any other message carries a
 * zip-encoded string, which is decoded, parsed as XML into an ArrearsHolder, and shown as a
 * request failure, the server's error message, or a success alert whose button finishes the
 * activity.
 */
package com.dallalio.qrcodescan.activitys;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.R;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.util.ZipStringDecoder;

class PayResultHandler extends Handler
{
    final OnLinePayActivity activity;

    PayResultHandler(OnLinePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (this.activity.progressDialog != null)
            this.activity.progressDialog.dismiss();
        // Only a nonzero what is decoded, and message.obj must then be a String, or the cast
        // throws.
        if (message.what != 0) {
            ArrearsHolder response =
                    XmlParsers.parseArrears(ZipStringDecoder.decode((String)message.obj));
            // A null parse result is shown as the request-failed string resource.
            if (response == null)
                DialogHelper.showDialog(this.activity.context,
                        "", this.activity.getString(R.string.qr_request_failed), "", null, null, null);
            else if (!response.header.getCode().equals("0"))
                DialogHelper.showDialog(this.activity.context,
                        "", response.header.getMessage(), "", null, null, null);
            else
                new AlertDialog.Builder(this.activity.context)
                .setTitle("")
                .setMessage("").setPositiveButton("确定",
                        new PayResultDismissListener(this)).show();
        }
    }
}
