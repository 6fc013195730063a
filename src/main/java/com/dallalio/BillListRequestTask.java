/*
 * Fetches the current user's bill list over the socket client and hands the raw reply to the
 * activity's update handler. Both the request header and the user reference take their identifiers
 * from the user info held by DallaLioApp, so that info must be loaded before run is called.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.UserRef;
import com.dallalio.util.SocketClient;

class BillListRequestTask implements Runnable {
    final BillNewMainActivity activity;

    BillListRequestTask(BillNewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HeaderRequest headerRequest;
        headerRequest = new HeaderRequest();
        headerRequest.setCommandId("");
        headerRequest.setInModeCode("");
        headerRequest.setAcctIdOutcall("");
        headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
        headerRequest.setExtraField("");
        UserRef userRef = new UserRef();
        userRef.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        String msg = RequestBuilder.buildDualUserBillQuery(headerRequest, userRef);
        SocketClient client = new SocketClient();
        String body = client.sendMessage(activity, msg);
        // The reply is passed on unparsed, with what code 0, the only code ListUpdateHandler acts
        // on.
        activity.updateHandler.obtainMessage(0, body).sendToTarget();
    }
}
