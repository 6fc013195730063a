/*
 * On click, an empty code shows a dialog and stops there. Otherwise it shows a non-cancelable
 * progress dialog and starts sendCodeTask on a new thread to check the code.
 */
package com.dallalio.personalcenter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

class VerifyClickListener implements View.OnClickListener {
  final FindPersonalPassword password;

  VerifyClickListener(FindPersonalPassword password) {
    this.password = password;
  }

  @Override
  public void onClick(View v) {
    String code = password.codeInput.getText().toString();
    if (code.length() == 0){
      AlertDialog dialog = new AlertDialog.Builder(password).setTitle("")
          .setMessage("").setPositiveButton("", null).show();
    }else{
      // 校验验证码
      password.progressDialog = ProgressDialog.show(password, "正在校验验证码...", "", true, false);
      new Thread(password.sendCodeTask).start();
    }
  }
}
