/*
 * Click listener on the personal center screen that starts IdentityNumberManager, using the
 * activity's context field to build and launch the intent.
 */
package com.dallalio.personalcenter;

import android.content.Intent;
import android.view.View;

class OpenIdentityNumberListener implements android.view.View.OnClickListener {

    final PersonalCenterMainActivity activity;

    OpenIdentityNumberListener(PersonalCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, IdentityNumberManager.class);
        this.activity.context.startActivity(intent);
    }

}
