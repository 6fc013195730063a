/*
 * Turns push messages off. It hides the off button (8 is View.GONE) and shows the on button (0 is
 * View.VISIBLE). It then stores false under DallaLioApp.pushMsgKey through PrefsUtil and stops
 * push in the application.
 */
package com.dallalio.personalcenter;

import android.view.View;

import com.dallalio.DallaLioApp;
import com.dallalio.util.PrefsUtil;

class ToggleOffClickListener implements android.view.View.OnClickListener {

    final PersonalCenterMainActivity activity;

    ToggleOffClickListener(PersonalCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleOffButton.setVisibility(8);
        this.activity.toggleOnButton.setVisibility(0);
        PrefsUtil.putBoolean(DallaLioApp.pushMsgKey, Boolean.valueOf(false));
        DallaLioApp.getInstance().stopPush();
    }
}
