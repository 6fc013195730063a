package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.model.SubmitResult;
import com.dallalio.parser.ResponseParser;
import com.dallalio.util.ErrorCodeUtil;
import com.dallalio.util.LogUtil;
import com.dallalio.util.NoticeUtil;
import com.dallalio.util.ResponseDecoder;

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
      this.activity.confirmButton.setEnabled(true);
      this.activity.confirmButton.setBackgroundResource(2130837577);
      this.activity.confirmButton.setTextColor(this.activity.resources.getColorStateList(2131099649));
      if (str1.indexOf("") == 0)
      {
        LogUtil.log("", "" + str1);
        new AlertDialog.Builder(this.activity).setTitle("").setMessage(ErrorCodeUtil.getMessage(str1)).setPositiveButton("", null).show();
      }
      else
      {
        String str2 = ResponseDecoder.decode(str1);
        LogUtil.log("", "" + str2);
        SubmitResult localResult = ResponseParser.parseSubmit(str2);
        if (!localResult.header.getCode().equals(""))
        {
          LogUtil.log("", "" + localResult.header.getMessage());
          if (localResult.header.getMessage().contains(""))
          {
            AlertDialog localAlertDialog = new AlertDialog.Builder(this.activity).setTitle("").setMessage(localResult.header.getMessage()).setPositiveButton("", new GoBackClickListener(this)).show();
            localAlertDialog.setCancelable(false);
          }
          else
          {
            DialogHelper.showDialog(this.activity.context, "", localResult.header.getMessage(), "", null, null, null);
          }
        }
        else
        {
          NoticeUtil.show(this.activity, "", "", "");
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
