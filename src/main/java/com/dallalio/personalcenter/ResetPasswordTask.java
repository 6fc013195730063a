/*
 * Background job that submits a new password for the phone number held by ResetPersonalPassword.
 * Both password fields go through DesEncryptor.encryptParam and are wrapped in a PasswordInfo, and
 * every header field is set to an empty string. The request is sent with SocketClient, and the raw
 * reply is posted as a what-0 message to the activity's submitHandler.
 */
package com.dallalio.personalcenter;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.PasswordInfo;
import com.dallalio.util.DesEncryptor;
import com.dallalio.util.SocketClient;

class ResetPasswordTask implements Runnable {

    final ResetPersonalPassword activity;

    ResetPasswordTask(ResetPersonalPassword activity) {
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

        PasswordInfo request = new PasswordInfo();
        request.setUserId(this.activity.phone);
        // The two inputs are encrypted separately and sent as OnePwd and TwoPwd; this task does
        // not check whether they match.
        request.setOnePwd(DesEncryptor.encryptParam(this.activity.newPasswordInput.
        		getText().toString()));
        request.setTwoPwd(DesEncryptor.encryptParam(
        this.activity.confirmPasswordInput.getText().toString()));
        
        String xmlRequest = RequestBuilder.buildChangePwd(header, request);
        String xmlReponse = new SocketClient().sendMessage(this.activity, xmlRequest);
        this.activity.submitHandler.obtainMessage(0, xmlReponse).sendToTarget();
    }
}
