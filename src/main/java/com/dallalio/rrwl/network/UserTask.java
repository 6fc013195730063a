/*
 * Worker that sends a signRequestWithPrefix message whose body holds only the logged-in user's id,
 * with both ids read from the app singleton. It posts the socket reply to the request's handler
 * under its what code.
 */
package com.dallalio.rrwl.network;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.rrwl.request.UserIdBody;
import com.dallalio.rrwl.xml.MessageBuilder;
import com.dallalio.util.SocketClient;

class UserTask implements Runnable {
    final UserRequest request;

    public UserTask(UserRequest UserRequest) {
        request = UserRequest;
    }

    @Override
    public void run() {
        HeaderRequest headerRequest = new HeaderRequest();
        headerRequest.setCommandId("");
        headerRequest.setInModeCode("");
        headerRequest.setAcctIdOutcall("");
        headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

        UserIdBody userIdBody = new UserIdBody();
        userIdBody.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        // The prefix goes in exactly as given, empty or not; this task has no unprefixed branch.
        String rs = MessageBuilder.signRequestWithPrefix(headerRequest, userIdBody, request.prefix);
        String result = new SocketClient().sendMessage(request.context, rs);
        request.handler.obtainMessage(request.what, result).sendToTarget();
    }
}
