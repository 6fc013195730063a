/*
 * Click listener on the personal center screen that starts MessgeNotifyActiviy, using the
 * activity's context field to build and launch the intent.
 */
package com.dallalio.personalcenter;

import android.content.Intent;
import android.view.View;

class OpenMessageNotifyListener implements android.view.View.OnClickListener {

    final PersonalCenterMainActivity activity;

    OpenMessageNotifyListener(PersonalCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, MessgeNotifyActiviy.class);
        this.activity.context.startActivity(intent);
    }

}
