/*
 * Click listener that opens PersonalInfo with startActivityForResult and request code 0, so the
 * personal center activity gets an onActivityResult callback when that screen returns.
 */
package com.dallalio.personalcenter;

import android.content.Intent;
import android.view.View;

import com.dallalio.rrwl.personal.PersonalInfo;

class OpenPersonalInfoListener implements android.view.View.OnClickListener {

    final PersonalCenterMainActivity activity;

    OpenPersonalInfoListener(PersonalCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, PersonalInfo.class);
        this.activity.startActivityForResult(intent, 0);
    }

}
