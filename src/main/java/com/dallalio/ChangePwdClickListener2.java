/*
 * Opens ChangeUserPwdActivity from the owning MoreActivity whenever the view it is bound to is
 * clicked.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class ChangePwdClickListener2 implements View.OnClickListener {

    final MoreActivity activity;

    ChangePwdClickListener2(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChangeUserPwdActivity.class);
        activity.startActivity(intent);
    }
}
