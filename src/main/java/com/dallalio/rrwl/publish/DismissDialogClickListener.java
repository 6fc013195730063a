/*
 * Closes the owner's current dialog on click, leaving the publish data and image views unchanged.
 */
package com.dallalio.rrwl.publish;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final Publishingtasks owner;

    DismissDialogClickListener(Publishingtasks activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
    	owner.dialog.dismiss();
    }
}
