/*
 * Runnable that asks the server for a per-user message count. It fills a header with the app user
 * id and puts the user id in a UserIdQuery. It then builds the request, sends it through a
 * SocketClient and posts the raw reply as what 0 to the activity's noticeHandler. Both ids come
 * from the application's user info, which must already be set before this runs.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.UserIdQuery;
import com.dallalio.util.SocketClient;

class VersionCheckTask implements Runnable {

    final NewTabMainActivity activity;

    VersionCheckTask(NewTabMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 业务类型
        HeaderRequest header = new HeaderRequest();
        header.setCommandId("");
        header.setInModeCode("");
        header.setAcctIdOutcall("");
        header.setAppUserId(DallaLioApp.getInstance()
                .getUserInfo().getAppUserId());
        header.setExtraField("");

        UserIdQuery userQuery = new UserIdQuery();
        userQuery.setUserId(DallaLioApp
                .getInstance().getUserInfo().getUserId());
        String voucherString = RequestBuilder
                .buildUserMessageCount(header,
                        userQuery);
        SocketClient client = new SocketClient();
        String pack = client.sendMessage(
                activity, voucherString);
        activity.noticeHandler
                .obtainMessage(0,
                        pack).sendToTarget();
    }
}
