/*
 * Asks the user to confirm logout. The click shows a dialog whose neutral button does nothing and
 * whose positive button logs out through LogoutConfirmListener. Both listeners keep this object as
 * their owner to reach the activity.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.view.View;

class LogoutClickListener implements View.OnClickListener {

    final MoreActivity activity;

    LogoutClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("").setMessage("确定要退出？")
                .setNeutralButton("取消", (new CancelClickListener4(this)))
                .setPositiveButton("确定", new LogoutConfirmListener(this))
                .show();
    }
}
