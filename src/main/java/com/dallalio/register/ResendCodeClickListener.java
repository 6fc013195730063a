/*
 * Forwards a click to the activity's sendCodeRequest, so the resend button repeats the code
 * request through the activity's own logic.
 */
package com.dallalio.register;

import android.view.View;

/**
 * 重新获取验证码按钮
 */
class ResendCodeClickListener implements View.OnClickListener {
    final RegisterCheckIdentityCode checkActivity;

    ResendCodeClickListener(RegisterCheckIdentityCode checkActivity) {
        this.checkActivity = checkActivity;
    }

    public void onClick(View paramView) {
        this.checkActivity.sendCodeRequest();
    }
}
