/*
 * Click listener on the personal center screen that starts UserInfoActivity, using the activity's
 * context field to build and launch the intent.
 */
package com.dallalio.personalcenter;

import android.content.Intent;
import android.view.View;

import com.dallalio.UserInfoActivity;

class OpenUserInfoListener implements android.view.View.OnClickListener {

    final PersonalCenterMainActivity activity;

    OpenUserInfoListener(PersonalCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, UserInfoActivity.class);
        this.activity.context.startActivity(intent);
    }

}
