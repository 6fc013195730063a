/*
 * Closes the result dialog and shows a progress spinner. It then copies the fields into the shared
 * publish data and starts an upload, whose reply reaches the owner's handler under confirmRequest.
 */
package com.dallalio.rrwl.publish;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import com.dallalio.rrwl.network.UploadRequest;

class ProgressSubmitClickListener implements View.OnClickListener {
    final PublishingtasksActivity owner;

    ProgressSubmitClickListener(PublishingtasksActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
		owner.resultDialog.dismiss();
        // The spinner is indeterminate and cannot be cancelled, so it stays up until the confirm
        // reply dismisses it.
        owner.loadingDialog = ProgressDialog.show(owner, "", "", true, false);
        owner.fillTaskFields();
        try {
            new UploadRequest(owner.context, Publishingtasks.publishData, Publishingtasks.editMode)
                    .execute(owner.confirmRequest, owner.handler);
        } catch (IllegalStateException e) {
            // No reply will arrive to close the spinner, so it is closed here before the alert
            // about an oversized image or a bad path.
            owner.loadingDialog.dismiss();
            new AlertDialog.Builder(owner.context).setTitle("提示").setMessage("图片过大，或者路径异常")
                    .setPositiveButton("确定", null).show();
        }
    }
}
