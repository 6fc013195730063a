package com.dallalio.rrwl.publish;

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
        owner.loadingDialog = ProgressDialog.show(owner, "", "", true, false);
        owner.fillTaskFields();
        new UploadRequest(owner.context, Publishingtasks.publishData, Publishingtasks.editMode)
                .execute(owner.confirmRequest, owner.handler);
    }
}
