/*
 * Background job that builds a balance query for the logged-in user, sends it over SocketClient
 * and posts the raw reply as a what-0 message to the main activity's avatarHandler. Every header
 * field except the app user id is set to an empty string.
 */
package com.dallalio.personalcenter;

import com.dallalio.DallaLioApp;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.UserIdRequest2;
import com.dallalio.util.SocketClient;

class CouponCountTask implements Runnable {

    final PersonalCenterMainActivity activity;

    CouponCountTask(PersonalCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HeaderRequest header = new HeaderRequest();
        header.setCommandId("");
        header.setInModeCode("");
        header.setAcctIdOutcall("");
        header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
        header.setExtraField("");

        UserIdRequest2 request = new UserIdRequest2();
        request.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        String xmlrequest = RequestBuilder.buildLotteryBalanceQuery(header, request);
        // The reply string is passed on unchanged; no decoding or error check happens in this
        // task.
        String xmlreponse = new SocketClient().sendMessage(this.activity.context, xmlrequest);
        this.activity.avatarHandler.obtainMessage(0, xmlreponse).sendToTarget();
    }

}
