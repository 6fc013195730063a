/*
 * On click, runs the activity's phone validation; only if it passes does it show a non-cancelable
 * progress dialog and start sendCodeTask on a new thread.
 */
package com.dallalio.personalcenter;

import android.app.ProgressDialog;
import android.view.View;

class SendCodeClickListener implements View.OnClickListener {
  final SendIdentityCodeActivity activity;

  SendCodeClickListener(SendIdentityCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.validatePhone()){
      activity.progressDialog = ProgressDialog.show(activity, "正在请求验证码...", "",
          true, false);
      new Thread(activity.sendCodeTask).start();
    }
   
  }
}
