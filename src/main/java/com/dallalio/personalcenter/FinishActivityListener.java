/*
 * Click listener that closes the password reset screen by finishing the ResetPersonalPassword
 * activity it was given.
 */
package com.dallalio.personalcenter;

import android.view.View;

class FinishActivityListener implements android.view.View.OnClickListener {

    final ResetPersonalPassword activity;

    FinishActivityListener(ResetPersonalPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
