/*
 * Runs when the exit dialog is confirmed. It disconnects the Bluetooth helper for this activity,
 * then runs the application's logout, and finally finishes NewTabMainActivity, in that order.
 */
package com.dallalio;

import android.content.DialogInterface;

import com.dallalio.bluetooth.BluetoothHelper;
import com.dallalio.util.Logger;

// 对话框：确定退出
class ExitClickListener implements DialogInterface.OnClickListener {
    final NewTabMainActivity activity;

    ExitClickListener(NewTabMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // 用户点击“确定”按钮，退出程序
        Logger.info("退出应用程序");
        BluetoothHelper.getInstance().disconnect(
                activity);
        DallaLioApp.getInstance().onLogout();
        activity.finish();
    }
}
