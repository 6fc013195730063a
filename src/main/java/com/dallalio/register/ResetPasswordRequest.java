/*
 * Background task that sends a login request built from the activity's phone number and the
 * password typed in passwordInput. The socket call runs on the calling thread. When it returns,
 * the raw reply is posted to balanceHandler as message 0.
 */
package com.dallalio.register;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.LoginRequest;
import com.dallalio.util.DesEncryptor;
import com.dallalio.util.SocketClient;

class ResetPasswordRequest implements Runnable {
    final RegisterSetPasswordActivity setPasswordActivity;

    ResetPasswordRequest(RegisterSetPasswordActivity setPasswordActivity) {
        this.setPasswordActivity = setPasswordActivity;
    }

    public void run() {
        String userName = this.setPasswordActivity.phone;
        // The password is read from the view once, on this thread, before the request is built.
        String password = this.setPasswordActivity.passwordInput.getText()
                .toString();

        HeaderRequest header = new HeaderRequest();
        header.setCommandId("");
        header.setInModeCode("");
        header.setAcctIdOutcall("");
        header.setAppUserId("");

        LoginRequest request = new LoginRequest();
        request.setUserName(userName);
        // The password goes through DesEncryptor.encryptParam before it is placed in the request,
        // while the user name is sent as read from the activity.
        request.setUserPwd(DesEncryptor.encryptParam(password));
        request.setUserMac("");
        request.setUserIp("");
        request.setNoticeType("");

        String xml = RequestBuilder.buildIosPhoneLogin(header, request);

        String response = new SocketClient().sendMessage(this.setPasswordActivity, xml);
        this.setPasswordActivity.balanceHandler.obtainMessage(0, response)
                .sendToTarget();
    }
}
