/*
 * Closes the owner's result dialog but leaves the activity open and starts no request.
 */
package com.dallalio.rrwl.publish;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final PublishingtasksActivity owner;

    DismissClickListener(PublishingtasksActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
    	owner.resultDialog.dismiss();
    }
}
