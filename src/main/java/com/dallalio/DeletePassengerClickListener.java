/*
 * Attached to one passenger's delete control. Each instance holds that passenger's ID and name. On
 * click it asks for confirmation in a dialog: the confirm button removes the passenger and the
 * cancel button does nothing.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.view.View;

class DeletePassengerClickListener implements View.OnClickListener {
    final FlightOrderActivity activity;
    String passengerId;
    String passengerName;

    DeletePassengerClickListener(FlightOrderActivity activity, String passengerId, String passengerName) {
        this.activity = activity;
        this.passengerName = passengerName;
        this.passengerId = passengerId;
    }

    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // setCancelable(false) on the shown dialog stops the back key from closing it, so one of
        // the two buttons must be pressed.
        builder.setTitle("提示").setMessage("确定删除该乘机人吗？").setPositiveButton("确定", new ConfirmDeleteListener2(this)).setNegativeButton("取消", new CancelDeleteListener2(this)).show().setCancelable(false);
    }
}
