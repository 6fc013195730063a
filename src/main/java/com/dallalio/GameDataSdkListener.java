/*
 * On a single click, it dismisses the activity's dialog and then shows a purchase success dialog
 * with one confirm button.
 */
package com.dallalio;

import android.view.View;

import com.dallalio.util.DialogHelper;

class GameDataSdkListener implements View.OnClickListener {
    final GameDataActivity activity;

    GameDataSdkListener(GameDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        DialogHelper.showDialog(activity, "成功", "购买成功", "确定");
    }
}
