/*
 * Runs off the main thread to ask the server to send a code to the activity's phone number. run
 * builds a "Register" header and a phone payload, sends the XML through SocketClient and waits for
 * its return value. Once the call returns, it hands the raw reply to sendResultHandler as message
 * 0.
 */
package com.dallalio.register;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.PhoneInfo;
import com.dallalio.util.SocketClient;

class CheckIdentityCodeRequest implements Runnable {
    final RegisterCheckIdentityCode checkActivity;

    CheckIdentityCodeRequest(RegisterCheckIdentityCode checkActivity) {
        this.checkActivity = checkActivity;
    }

    public void run() {
        HeaderRequest header = new HeaderRequest();
        header.setCommandId("Register");
        header.setInModeCode("");
        header.setAcctIdOutcall("");
        header.setAppUserId("");
        header.setExtraField("");

        PhoneInfo phoneInfo = new PhoneInfo();
        phoneInfo.setPhone(this.checkActivity.phone);

        String xml = RequestBuilder.buildSendPhoneMessage(header, phoneInfo);

        String response = new SocketClient().sendMessage(this.checkActivity, xml);
        this.checkActivity.sendResultHandler.obtainMessage(0, response)
                .sendToTarget();
    }
}
