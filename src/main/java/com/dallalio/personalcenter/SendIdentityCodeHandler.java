/*
 * Main-thread handler for the code-request reply on SendIdentityCodeActivity (what 0). It
 * dismisses the progress dialog, then reports a network error code or the server's failure
 * message. When the request succeeds, it opens FindPersonalPassword with the phone number as the
 * phone extra.
 */
package com.dallalio.personalcenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class SendIdentityCodeHandler extends Handler {
  final SendIdentityCodeActivity activity;

  SendIdentityCodeHandler(SendIdentityCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        if (activity.progressDialog != null) {
          activity.progressDialog.dismiss();
          // The field is cleared after dismissing, so the null check stops a later reply from
          // dismissing the same dialog again.
          activity.progressDialog = null;
        }

        String response = (String) msg.obj;
        // A leading dash marks a network-level error code, which is shown before any decoding is
        // tried.
        if (response.indexOf("-") == 0) {
          AlertDialog dialog = new AlertDialog.Builder(activity)
              .setTitle("")
              .setMessage(NetErrorMessages.errorCodeToMessage(response))
              .setPositiveButton("", null)
              .show();
          return;
        }
        response = ZipStringDecoder.decode(response);
        ArrearsHolder result = XmlParsers.parseArrears(response);
        if (!result.header.getCode().equals("0")){
          // A failure whose message contains this phrase is still treated as success and moves on
          // to the next screen, just as code 0 does.
          if(result.header.getMessage().contains("验证码已发出")){
          
	          Intent intent = new Intent();
	          intent.setClass(activity, FindPersonalPassword.class);
	          intent.putExtra("phone", activity.phone);
	          activity.startActivity(intent);
          }else{
	          // 发送失败
	          DialogHelper.showDialog(activity.context, "", result.header.getMessage(), "",
	              null, null, null);
          }
        }else{
	          Intent intent = new Intent();
	          intent.setClass(activity, FindPersonalPassword.class);
	          intent.putExtra("phone", activity.phone);
	          activity.startActivity(intent);

        }
    }
  }
}
