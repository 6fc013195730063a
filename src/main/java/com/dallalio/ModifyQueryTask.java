/*
 * Runs off the UI thread to fetch the current user's bills for the modify screen. It builds a
 * header with the app user id and a UserRef holding the user id. The request goes out through
 * SocketClient, and the raw reply is posted to loadHandler as what 0.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.UserRef;
import com.dallalio.util.SocketClient;

class ModifyQueryTask implements Runnable {
    final BillModifyActivity activity;

    ModifyQueryTask(BillModifyActivity activity)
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

        UserRef bill = new UserRef();
        // The user id is read from the app's user info when the task runs.
        bill.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());

        String input = RequestBuilder
                .buildDualUserBillQuery(packHeader, bill);

        SocketClient client = new SocketClient();
        // The reply is the return value, so this thread waits for it.
        String result = client.sendMessage(activity, input);

        // Decoding, errors and list building are left to the handler.
        activity.loadHandler.obtainMessage(0, result).sendToTarget();
    }
}
