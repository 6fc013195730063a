/*
 * Runs off the UI thread to query the current user's bill history. It builds a request header with
 * the app user id and a body with the user id. The request goes out through SocketClient, and the
 * raw reply is posted to the activity's loadHandler as what 0.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.UserIdQueryRequest;
import com.dallalio.util.SocketClient;

class AddBillTask implements Runnable {
    final BillAddActivity activity;

    AddBillTask(BillAddActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        HeaderRequest packHeader = new HeaderRequest();
        packHeader.setCommandId("");
        packHeader.setInModeCode("");
        packHeader.setAcctIdOutcall("");
        // The ids are read from the app's user info when the task runs, not when it is created.
        packHeader.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
        packHeader.setExtraField("");

        UserIdQueryRequest bill = new UserIdQueryRequest();
        bill.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        String input = RequestBuilder.buildDualUserBillHistoryQuery(packHeader,
                bill);

        SocketClient client = new SocketClient();
        // The reply comes back as the return value, so this thread waits for it. Views are left to
        // the handler.
        String result = client.sendMessage(activity, input);
        // Only the raw string is passed on; decoding and error checks happen in the handler.
        activity.loadHandler.obtainMessage(0, result).sendToTarget();
    }
}
