/*
 * Main-thread handler for the code-check reply on FindPersonalPassword (what 0). It dismisses any
 * progress dialog, then reports either a leading-dash network error code or the server's failure
 * message. On code 0 it opens ResetPersonalPassword, carrying the phone number as the phone extra.
 */
package com.dallalio.personalcenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class VerifyCodeHandler extends Handler {

  final FindPersonalPassword password;
  VerifyCodeHandler(FindPersonalPassword password){
    this.password = password;
  }
  @Override
  public void handleMessage(Message msg) {

    switch (msg.what) {
      case 0:

        if (password.progressDialog != null) {
          password.progressDialog.dismiss();
          password.progressDialog = null;
        }

        String response = (String) msg.obj;
        // A reply that starts with a dash is a network error code, mapped to readable text without
        // being decoded or parsed.
        if (response.indexOf("-") == 0) {
          DialogHelper.showDialog(password.context, "",
              NetErrorMessages.errorCodeToMessage(response), "", null, null, null);
          return;
        }
        response = ZipStringDecoder.decode(response);
        ArrearsHolder result = XmlParsers.parseArrears(response);
        if (!result.header.getCode().equals("0")) {
          // 发送失败
          DialogHelper.showDialog(password.context, "", result.header.getMessage(), "", null, null, null);
        } else {
          // 跳转到重置密码页面
          Intent intent = new Intent();
          intent.setClass(password, ResetPersonalPassword.class);
	  intent.putExtra("phone", password.phone);
          password.startActivity(intent);
        }
    }
  }
}
