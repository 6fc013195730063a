/*
 * Click listener for the reset screen's submit action that simply calls submitNewPassword on the
 * ResetPersonalPassword activity it was given.
 */
package com.dallalio.personalcenter;

import android.view.View;

class SubmitResetListener implements android.view.View.OnClickListener {

    final ResetPersonalPassword activity;

    SubmitResetListener(ResetPersonalPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitNewPassword();
    }
}
