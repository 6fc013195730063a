/*
 * Worker that asks the server to send a verification code to the phone number held by the
 * phone-entry screen. It builds a "Register" header and a phone payload, then waits for
 * SocketClient's reply on the current thread. It posts that raw string to sendHandler as message
 * 0.
 */
package com.dallalio.register;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.PhoneInfo;
import com.dallalio.util.SocketClient;

/**
 * 发送验证码到手机
 */
class SendIdentityRequest implements Runnable {
    final RegisterSendIdentityActivity sendActivity;

    SendIdentityRequest(RegisterSendIdentityActivity sendActivity) {
        this.sendActivity = sendActivity;
    }

    public void run() {
        HeaderRequest header = new HeaderRequest();
        header.setCommandId("Register");
        header.setInModeCode("");
        header.setAcctIdOutcall("");
        header.setAppUserId("");
        header.setExtraField("");

        PhoneInfo phoneInfo = new PhoneInfo();
        phoneInfo.setPhone(this.sendActivity.phone);

        String xml = RequestBuilder.buildSendPhoneMessage(header, phoneInfo);

        String response = new SocketClient().sendMessage(this.sendActivity, xml);
        this.sendActivity.sendHandler.obtainMessage(0, response).sendToTarget();
    }
}
