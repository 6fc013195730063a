/*
 * Runs on a worker thread to send the amount typed into the account screen as one socket request,
 * together with the current user's app user ID and user ID, then posts the raw reply string to the
 * activity's handler as message 0. All other header fields go out empty.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.TransAmountRequest;
import com.dallalio.util.SocketClient;

class AccountQueryTask implements Runnable {
    final AccountActivity activity;

    AccountQueryTask(AccountActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // The field text is read and sent as it is, with no check that it is a number.
        String amountStr = activity.amountInput.getText().toString();
        HeaderRequest header = new HeaderRequest();
        header.setCommandId("");
        header.setInModeCode("");
        header.setAcctIdOutcall("");
        header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
        header.setExtraField("");

        TransAmountRequest body = new TransAmountRequest();
        body.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        body.setTransAmount(amountStr);

        String queryXml = RequestBuilder.buildNewUmsPayOrder(header, body);
        SocketClient client = new SocketClient();
        String response = client.sendMessage(activity, queryXml);
        Message m = activity.handler.obtainMessage(0, response);
        m.sendToTarget();
    }
}
