/*
 * Click listener for the resend button that asks FindPersonalPassword to send a new code through
 * sendCode.
 */
package com.dallalio.personalcenter;

import android.view.View;

class ResendClickListener implements View.OnClickListener {
  final FindPersonalPassword password;

  ResendClickListener(FindPersonalPassword password) {
    this.password = password;
  }

  @Override
  public void onClick(View v) {
    // 重新发送验证码
    password.sendCode();
  }
}
