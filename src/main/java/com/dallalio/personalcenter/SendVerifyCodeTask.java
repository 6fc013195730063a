/*
 * Background runnable that encrypts the entered code with DesEncryptor.encryptParam and pairs it
 * with the phone number in a check-phone-verify request. It then posts the raw response to
 * sendCodeHandler with what 0, to be handled on that handler's thread.
 */
package com.dallalio.personalcenter;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.PhonePwdRequest;
import com.dallalio.util.DesEncryptor;
import com.dallalio.util.SocketClient;

class SendVerifyCodeTask implements Runnable {
  final FindPersonalPassword password;

  SendVerifyCodeTask(FindPersonalPassword password) {
    this.password = password;
  }

  @Override
  public void run() {
    HeaderRequest header = new HeaderRequest();
    header.setCommandId("");
    header.setInModeCode("");
    header.setAcctIdOutcall("");
    header.setAppUserId("");
    header.setExtraField("");
    PhonePwdRequest phonePwd = new PhonePwdRequest();
    phonePwd.setPhonePwd(DesEncryptor.encryptParam(password.codeInput.getText().toString()));
    phonePwd.setPhone(password.phone);
    String request = RequestBuilder.buildCheckPhoneVerify(header, phonePwd);
    String response = new SocketClient().sendMessage(password, request);
    password.sendCodeHandler.obtainMessage(0, response).sendToTarget();	
  }

}
