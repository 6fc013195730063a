/*
 * Negative button of the insufficient balance alert from GameDataPayClickListener. It closes the
 * owner activity's payment dialog and opens AccountActivity so the user can top up.
 */
package com.dallalio;

import android.content.DialogInterface;
import android.content.Intent;

class InsufficientBalanceCancelListener implements DialogInterface.OnClickListener {
    final GameDataPayClickListener owner;

    InsufficientBalanceCancelListener(GameDataPayClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.dialog.dismiss();
        // 余额不足的时候跳转到账户页面
        Intent i = new Intent();
        i.setClass(owner.activity, AccountActivity.class);
        owner.activity.startActivity(i);
    }
}
