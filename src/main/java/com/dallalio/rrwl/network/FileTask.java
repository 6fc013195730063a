/*
 * Worker that sends the chunked file prepared by FileRequest. The body carries the logged-in
 * user's id, the cleaned file name and the full chunk list, signed with the request's prefix
 * through signedPayloadWithPrefix, and the socket reply goes to the request's handler under its
 * what code.
 */
package com.dallalio.rrwl.network;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.rrwl.request.UserProfile;
import com.dallalio.rrwl.xml.MessageBuilder;
import com.dallalio.util.SocketClient;

class FileTask implements Runnable {
    final FileRequest request;

    public FileTask(FileRequest fileRequest) {
        request = fileRequest;
    }

    @Override
    public void run() {
        HeaderRequest headerRequest = new HeaderRequest();
        headerRequest.setCommandId("");
        headerRequest.setInModeCode("");
        headerRequest.setAcctIdOutcall("");
        headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

        UserProfile userProfile = new UserProfile();
        userProfile.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        userProfile.setFaceFile(request.fileName);
        // Every chunk of the file travels in this one message; nothing here splits them across
        // several sends.
        userProfile.setFileDetails(request.chunks);
        String messageString = MessageBuilder.signedPayloadWithPrefix(headerRequest, userProfile, request.prefix);
        String result = new SocketClient().sendMessage(request.context, messageString);
        request.handler.obtainMessage(request.what, result).sendToTarget();
    }
}
