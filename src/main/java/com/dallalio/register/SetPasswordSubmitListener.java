/*
 * Submit listener that delegates to the activity's validateAndRegister, so what is checked and
 * sent is decided there.
 */
package com.dallalio.register;

import android.view.View;

class SetPasswordSubmitListener implements View.OnClickListener {
    final RegisterSetPasswordActivity setPasswordActivity;

    SetPasswordSubmitListener(RegisterSetPasswordActivity activity) {
        this.setPasswordActivity = activity;
    }

    public void onClick(View v) {
        this.setPasswordActivity.validateAndRegister();
    }
}
