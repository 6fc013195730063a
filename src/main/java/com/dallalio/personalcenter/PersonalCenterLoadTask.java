/*
 * Background job that asks for the logged-in user's message count. It fills a header in which only
 * the app user id is non-empty, wraps the user id in a UserIdQuery and sends the XML over
 * SocketClient with the activity as context. The raw reply is then posted as a what-0 message to
 * the activity's scoreHandler.
 */
package com.dallalio.personalcenter;

import com.dallalio.DallaLioApp;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.UserIdQuery;
import com.dallalio.util.SocketClient;

class PersonalCenterLoadTask implements Runnable {

    final PersonalCenterMainActivity activity;

    PersonalCenterLoadTask(PersonalCenterMainActivity activity) {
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

        UserIdQuery request = new UserIdQuery();
        request.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        String xmlrequest = RequestBuilder.buildUserMessageCount(header, request);
        String xmlreponse = new SocketClient().sendMessage(activity, xmlrequest);
        this.activity.scoreHandler.obtainMessage(0, xmlreponse).sendToTarget();
    }

}
