/*
 * Closes the result dialog, then reports RESULT_OK to whichever screen started this activity for a
 * result, and finishes.
 */
package com.dallalio.rrwl.publish;

import android.app.Activity;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final PublishingtasksActivity owner;

    ConfirmClickListener(PublishingtasksActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
		owner.resultDialog.dismiss();
		// The result is set before finish() so that it reaches the caller.
		owner.setResult(Activity.RESULT_OK);
        owner.finish();
    }
}
