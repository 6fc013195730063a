/*
 * Runs off the UI thread to send a delete request. It builds a header with the app user id and a
 * body carrying the activity's selectedIds. The request goes out through SocketClient, and the raw
 * reply is posted to the activity's errorHandler as what 0.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.InfoIdRequest;

import com.dallalio.util.SocketClient;

class LoadModifyTask implements Runnable {
    final BillModifyActivity activity;

    LoadModifyTask(BillModifyActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void run() {
        HeaderRequest packHeader = new HeaderRequest();
        packHeader.setCommandId("");
        packHeader.setInModeCode("");
        packHeader.setAcctIdOutcall("");
        packHeader.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
        packHeader.setExtraField("");

        InfoIdRequest bill = new InfoIdRequest();
        // selectedIds is read when the task runs, so it must be set before the thread starts.
        bill.setInfoId(activity.selectedIds);

        String input = RequestBuilder
                .buildDeleteDualUserBill(packHeader, bill);
        SocketClient client = new SocketClient();
        // The reply is the return value, so this thread waits for it.
        String result = client.sendMessage(activity, input);
        // Only the raw string is passed on; decoding and error checks happen in the handler.
        activity.errorHandler.obtainMessage(0, result).sendToTarget();

    }
}
