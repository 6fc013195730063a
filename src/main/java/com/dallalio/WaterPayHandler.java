/*
 * Handles the payment reply, the what 1 code that WaterRecordTask uses. It dismisses the progress
 * dialog and restores the submit button first, so the form is usable again whatever the outcome.
 * An error-code reply or a non-zero header code shows a dialog; header code "0" shows a success
 * dialog, resets the form and calls broadcastBalance.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.NameHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class WaterPayHandler extends Handler {
  final WaterActivity activity;

  WaterPayHandler(WaterActivity activity) {
    this.activity = activity;
  }

  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        String message = (String) msg.obj;
        activity.progressDialog.dismiss();
        activity.submitButton.setEnabled(true);
        activity.submitButton.setBackgroundResource(R.drawable.button_bg_inactive);
        activity.submitButton.setTextColor(activity.resources.getColorStateList(R.color.default_text_colour));

        // A leading minus sign marks an error code, which NetErrorMessages explains.
        if (message.indexOf("-") == 0) {
          Logger.logByLevel("", "" + message);
          AlertDialog dialog = new AlertDialog.Builder(activity)
              .setTitle("")
              .setMessage(
                  NetErrorMessages
                      .errorCodeToMessage(message))
              .setPositiveButton(
                  "", null).show();
        } else {
          message = ZipStringDecoder.decode(message);
          NameHolder nameHolder = XmlParsers
              .parseAccount(message);
          Logger.logByLevel("", "" + message);

          if (!nameHolder.header.getCode().equals("0")) {
            // Failures whose message contains this fixed phrase get a dialog whose button leads to
            // AccountActivity; other failures show the server message as it is.
            if (nameHolder.header.getMessage().contains("余额不足")) {
              AlertDialog dialog = new AlertDialog.Builder(
                  activity)
                  .setTitle(
                      "")
                  .setMessage(
                      nameHolder.header.getMessage())
                  .setPositiveButton("确定",
                      new WaterPayBackListener(this))
                  .show();
              // Not cancelable, so back cannot dismiss it, and the user must press the button that
              // opens AccountActivity.
              dialog.setCancelable(false);
            } else {
              DialogHelper.showDialog(activity.context,
                  "", nameHolder.header.getMessage(), "",
                  null, null, null);
            }
          } else {
            // This DialogHelper is the com.dallalio.util class, not the commonviews class imported
            // above.
            com.dallalio.util.DialogHelper.showDialog(activity, "成功", "缴费成功", "确定");
            activity.resetForm();

            activity.broadcastBalance();
          }
        }
    }
  }
}
