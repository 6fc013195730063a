/*
 * Runs when the user confirms the water payment dialog built by WaterConfirmListener. It shows a
 * non-cancelable progress dialog, disables and restyles the submit button, and starts the
 * activity's submitTask on a new thread.
 */
package com.dallalio;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.dallalio.util.Logger;

class WaterConfirmDialogListener implements DialogInterface.OnClickListener {
  final WaterConfirmListener owner;

  WaterConfirmDialogListener(WaterConfirmListener owner) {
    this.owner = owner;
  }

  public void onClick(DialogInterface dialog, int which) {
    owner.activity.progressDialog = ProgressDialog.show(owner.activity, "",
        "", true, false);
    // WaterPayHandler re-enables this button and restores its look when it handles the reply with
    // what 1.
    owner.activity.submitButton.setEnabled(false);
    owner.activity.submitButton
        .setBackgroundResource(R.drawable.button_bg_active);
    owner.activity.submitButton.setTextColor(owner.activity.resources
        .getColorStateList(R.color.highlight));
    Logger.info("");
    Thread workerThread = new Thread(owner.activity.submitTask);
    workerThread.start();
  }
}
