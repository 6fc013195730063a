/*
 * Receives the server reply for a password change on the main thread and shows its outcome. A
 * reply starting with "-" is turned into an error text; any other reply is decoded, parsed as an
 * ArrearsHolder, and its header code chooses between an error dialog that leaves the screen open
 * and a success dialog whose button finishes the activity.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class ChangePwdHandler
  extends Handler
{
  final ChangeUserPwdActivity activity;
  
  ChangePwdHandler(ChangeUserPwdActivity paramChangeUserPwdActivity)
  {
    this.activity = paramChangeUserPwdActivity;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 0:
    {
      // obj must be a non-null String, because indexOf is called on it straight away.
      String str = (String)paramMessage.obj;
      // A leading "-" marks an error code instead of a response body
      if (str.indexOf("-") == 0)
      {
        new AlertDialog.Builder(this.activity).setTitle("").setMessage(NetErrorMessages.errorCodeToMessage(str)).setPositiveButton("", null).show();
        break;
      }
      ArrearsHolder localResult = XmlParsers.parseArrears(ZipStringDecoder.decode(str));
      // Only the exact header code "0" counts as success; any other code, including an empty one,
      // takes the error branch.
      if (!localResult.header.getCode().equals("0"))
      {
        Logger.logByLevel("", "" + localResult.header.getMessage());
        DialogHelper.showDialog(this.activity.context, "", localResult.header.getMessage(), "", null, null, null);
      }
      else
      {
        Logger.logByLevel("", "\u4fee\u6539\u7528\u6237\u5bc6\u7801\u6210\u529f");
        new AlertDialog.Builder(this.activity).setTitle("").setMessage(localResult.header.getMessage()).setPositiveButton("确定", new FinishActivityListener(this)).show();
      }
      break;
    }
    default:
      // Any other what code is ignored.
      break;
    }
  }
}
