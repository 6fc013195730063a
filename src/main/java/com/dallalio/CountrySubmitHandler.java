/*
 * Shows the outcome of a country payment submission on the main thread, for messages with what 1.
 * It first dismisses the progress dialog and restores the confirm button, then either maps a "-"
 * error code to a message or decodes the reply and parses it as a NameHolder. A header code of "0"
 * shows a success dialog, clears the inputs and sends a balance broadcast; other codes show the
 * server message.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.response.NameHolder;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.Logger;
import com.dallalio.util.ZipStringDecoder;

class CountrySubmitHandler
  extends Handler
{
  final CountryActivity activity;
  
  CountrySubmitHandler(CountryActivity paramCountryActivity)
  {
    this.activity = paramCountryActivity;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 1:
    {
      String str1 = (String)paramMessage.obj;
      this.activity.progressDialog.dismiss();
      // The button is restored before the reply is checked, so the user can submit again after any
      // outcome.
      this.activity.confirmButton.setEnabled(true);
      this.activity.confirmButton.setBackgroundResource(R.drawable.btn_payfee_selector);
      this.activity.confirmButton.setTextColor(this.activity.resources.getColorStateList(R.color.white));
      if (str1.indexOf("-") == 0)
      {
        Logger.logByLevel("", "" + str1);
        new AlertDialog.Builder(this.activity).setTitle("").setMessage(NetErrorMessages.errorCodeToMessage(str1)).setPositiveButton("", null).show();
      }
      else
      {
        String str2 = ZipStringDecoder.decode(str1);
        Logger.logByLevel("", "" + str2);
        NameHolder localResult = XmlParsers.parseAccount(str2);
        if (!localResult.header.getCode().equals("0"))
        {
          Logger.logByLevel("", "" + localResult.header.getMessage());
          // When the message contains 余额不足, a dialog that cannot be cancelled is shown, and its
          // button opens AccountActivity through GoBackClickListener.
          if (localResult.header.getMessage().contains("余额不足"))
          {
            AlertDialog localAlertDialog = new AlertDialog.Builder(this.activity).setTitle("").setMessage(localResult.header.getMessage()).setPositiveButton("确定", new GoBackClickListener(this)).show();
            localAlertDialog.setCancelable(false);
          }
          else
          {
            DialogHelper.showDialog(this.activity.context, "", localResult.header.getMessage(), "", null, null, null);
          }
        }
        else
        {
          // This is the util DialogHelper, not the commonviews one imported above.
          com.dallalio.util.DialogHelper.showDialog(this.activity, "成功", "缴费成功", "确定");
          this.activity.clearInputs();
          this.activity.sendBalanceBroadcast();
        }
      }
      break;
    }
    default:
      break;
    }
  }
}
