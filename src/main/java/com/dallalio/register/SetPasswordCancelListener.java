/*
 * Cancel listener for the set-password screen; a click only finishes that activity, and nothing is
 * saved or sent here.
 */
package com.dallalio.register;

import android.view.View;

class SetPasswordCancelListener implements View.OnClickListener {
    final RegisterSetPasswordActivity setPasswordActivity;

    SetPasswordCancelListener(RegisterSetPasswordActivity activity) {
        this.setPasswordActivity = activity;
    }

    public void onClick(View v) {
        this.setPasswordActivity.finish();
    }
}
