/*
 * Background job that sends the activity's phone number in a PhoneInfo request, with every header
 * field set to an empty string. It sends the request over SocketClient and posts the raw reply as
 * a what-0 message to the activity's sendCodeHandler.
 */
package com.dallalio.personalcenter;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.PhoneInfo;
import com.dallalio.util.SocketClient;

class SendIdentityCodeTask implements Runnable {

    final SendIdentityCodeActivity activity;

    SendIdentityCodeTask(SendIdentityCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HeaderRequest header = new HeaderRequest();
        header.setCommandId("");
        header.setInModeCode("");
        header.setAcctIdOutcall("");
        header.setAppUserId("");
        header.setExtraField("");

        PhoneInfo request = new PhoneInfo();
        request.setPhone(this.activity.phone);
        String xmlrequest = RequestBuilder.buildSendPhoneMessage(header, request);
        String xmlreponse = new SocketClient().sendMessage(this.activity, xmlrequest);
        this.activity.sendCodeHandler.obtainMessage(0, xmlreponse).sendToTarget();
    }

}
