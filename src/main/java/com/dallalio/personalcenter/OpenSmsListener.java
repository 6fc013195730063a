/*
 * Click listener that starts SMSMainActivity. The intent is built from the context field but
 * launched through the activity's own startActivity.
 */
package com.dallalio.personalcenter;

import android.content.Intent;
import android.view.View;

import com.dallalio.smsmanager.SMSMainActivity;

class OpenSmsListener implements android.view.View.OnClickListener {

    final PersonalCenterMainActivity activity;

    OpenSmsListener(PersonalCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent smsIntent = new Intent(this.activity.context, SMSMainActivity.class);
        this.activity.startActivity(smsIntent);
    }

}
