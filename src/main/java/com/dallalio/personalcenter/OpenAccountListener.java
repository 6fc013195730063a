/*
 * Click listener on the personal center screen that starts AccountActivity. It uses the activity's
 * context field both to build the intent and to launch it.
 */
package com.dallalio.personalcenter;

import android.content.Intent;
import android.view.View;

import com.dallalio.AccountActivity;

class OpenAccountListener implements android.view.View.OnClickListener {

    final PersonalCenterMainActivity activity;

    OpenAccountListener(PersonalCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, AccountActivity.class);
        this.activity.context.startActivity(intent);
    }

}
