/*
 * Checks that all three receiver fields are filled. If any is empty it shows an alert saying the
 * receiver information is incomplete. Otherwise it shows the price view in the result dialog.
 */
package com.dallalio.rrwl.publish;

import android.app.AlertDialog;
import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final PublishingtasksActivity owner;

    SubmitClickListener(PublishingtasksActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        // Only zero length counts as empty, so a field holding just spaces passes.
        if (owner.goodsCostEdit.getText().toString().length() == 0 ||
                owner.serviceFeeEdit.getText().toString().length() == 0 ||
                owner.taskNoteEdit.getText().toString().length() == 0) {
            new AlertDialog.Builder(owner.context)
                    .setTitle("")
                    .setMessage("接收人信息填写不完整")
                    .setPositiveButton("确定", null).show();
        } else {
            owner.showResultDialog(owner.createPriceView());
        }    	
    }
}
