/*
 * Turns push messages on. It hides the on button (8 is View.GONE) and shows the off button (0 is
 * View.VISIBLE). It then stores true under DallaLioApp.pushMsgKey through PrefsUtil and starts
 * push in the application.
 */
package com.dallalio.personalcenter;

import android.view.View;

import com.dallalio.DallaLioApp;
import com.dallalio.util.PrefsUtil;

class ToggleOnClickListener implements android.view.View.OnClickListener {

    final PersonalCenterMainActivity activity;

    ToggleOnClickListener(PersonalCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleOnButton.setVisibility(8);
        this.activity.toggleOffButton.setVisibility(0);
        PrefsUtil.putBoolean(DallaLioApp.pushMsgKey, Boolean.valueOf(true));
        DallaLioApp.getInstance().startPush();
    }

}
