/*
 * Background runnable that builds a send-phone-message request for password.phone with an empty
 * app user id, sends it through SocketClient, and posts the raw response to resultHandler with
 * what 0.
 */
package com.dallalio.personalcenter;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.PhoneInfo;
import com.dallalio.util.SocketClient;

class VerifyCodeCheckTask implements Runnable {
  final FindPersonalPassword password;

  VerifyCodeCheckTask(FindPersonalPassword password) {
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
    PhoneInfo phone = new PhoneInfo();
    phone.setPhone(password.phone);
    String request = RequestBuilder.buildSendPhoneMessage(header, phone);
    String response = new SocketClient().sendMessage(password, request);
    password.resultHandler.obtainMessage(0, response).sendToTarget();		
  }
}
