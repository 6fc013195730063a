/*
 * Main-thread handler for the server reply to a code request on the FindPersonalPassword screen,
 * where what 0 carries the raw response string. It dismisses the progress dialog and, on failure,
 * shows either a network error or the server's message. On success it disables the resend button
 * and schedules the shared countdownTask through countdownHandler.
 */
package com.dallalio.personalcenter;

import android.os.Handler;
import android.os.Message;

import com.dallalio.R;
import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class CountdownHandler2 extends Handler {

  final FindPersonalPassword password;

  CountdownHandler2(FindPersonalPassword password) {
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
        // A response that starts with a dash is treated as a network error code and mapped to text
        // without being decoded.
        if (response.indexOf("-") == 0) {
          DialogHelper.showDialog(password.context, "", NetErrorMessages.errorCodeToMessage(response), "", null, null, null);
          return;
        }
        response = ZipStringDecoder.decode(response);
        ArrearsHolder result = XmlParsers.parseArrears(response);
        if (!result.header.getCode().equals("0") ) {
          // 发送失败
          DialogHelper.showDialog(password.context, "", result.header.getMessage(), "", null, null, null);
        } else {
          // 启动计时
          password.resendButton.setEnabled(false);
          // The countdown restarts at 120 on every successful send, overwriting any value left
          // from an earlier run.
          password.countdownSeconds = 120;
          // 默认延迟1000毫秒执行
          password.resendButton.setBackgroundResource(R.drawable.common_button);
          // The first tick of countdownTask runs one second after a successful send.
          password.countdownHandler.postDelayed(password.countdownTask, 1000);
        }
    }
  }
}
