/*
 * Answers a dialog button by showing a horizontal progress dialog on the owner's activity,
 * starting at 0 of a maximum of 100, and then asking the activity's helper to start a download.
 * The new dialog is stored in the activity's progressDialog field and replaces any earlier
 * reference.
 */
package com.dallalio;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class ProgressDialogClickListener implements DialogInterface.OnClickListener {
    final AboutCallback owner;

    ProgressDialogClickListener(AboutCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.progressDialog = new ProgressDialog(owner.activity);
        owner.activity.progressDialog.setMessage(owner.activity.getText(R.string.loading));
        owner.activity.progressDialog.setIndeterminate(false);
        owner.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        owner.activity.progressDialog.setMax(100);
        owner.activity.progressDialog.setProgress(0);
        owner.activity.progressDialog.show();
        owner.activity.helper.startDownload();
    }
}
