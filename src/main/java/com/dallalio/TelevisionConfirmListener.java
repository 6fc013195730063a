/*
 * Starts the TV payment after the user confirms it. A non-cancelable progress dialog is shown, the
 * submit button is disabled and greyed so it cannot be pressed again, and the activity's queryTask
 * runs on a new thread.
 */
package com.dallalio;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.dallalio.util.Logger;

class TelevisionConfirmListener implements DialogInterface.OnClickListener {
    /**
     * This is the submit listener that built the confirm dialog, and the activity is reached
     * through it.
     */
    final TelevisionSubmitClickListener parent;

    TelevisionConfirmListener(TelevisionSubmitClickListener ac) {
        parent = ac;
    }

    public void onClick(DialogInterface dialog, int which) {
        parent.activity.progressDialog = ProgressDialog.show(parent.activity, "", "", true, false);
        parent.activity.submitButton.setEnabled(false);
        parent.activity.submitButton.setBackgroundResource(R.drawable.recharge_btn_disable);
        parent.activity.submitButton.setTextColor(parent.activity.resources.getColorStateList(R.color.rechargebtnfont_grey));
        Logger.info("");
        new Thread(parent.activity.queryTask).start();
    }
}
