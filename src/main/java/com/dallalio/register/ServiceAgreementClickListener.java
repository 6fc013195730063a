/*
 * Opens the service agreement. A click starts UseCommentsActivity with the "urlpath" extra, set to
 * an android_asset file URL that names service.htm.
 */
package com.dallalio.register;

import android.content.Intent;
import android.view.View;

import com.dallalio.UseCommentsActivity;

class ServiceAgreementClickListener implements View.OnClickListener {
    final RegisterSetPasswordActivity setPasswordActivity;

    ServiceAgreementClickListener(RegisterSetPasswordActivity activity) {
        this.setPasswordActivity = activity;
    }

    public void onClick(View paramView) {
        Intent i = new Intent(this.setPasswordActivity,
                UseCommentsActivity.class);
        i.putExtra("urlpath", "file:///android_asset/service.htm");
        this.setPasswordActivity.startActivity(i);
    }
}
