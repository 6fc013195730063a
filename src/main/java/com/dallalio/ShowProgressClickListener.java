/*
 * Starts loading the bill items. It shows an indeterminate, non-cancelable progress dialog stored
 * as loadingDialog, which ResultHandler later dismisses, and then calls loadItems.
 */
package com.dallalio;

import android.app.ProgressDialog;
import android.view.View;

class ShowProgressClickListener implements View.OnClickListener {
    final BillNewMainActivity activity;

    ShowProgressClickListener(BillNewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingDialog = ProgressDialog.show(activity, "", "", true, false);
        activity.loadItems();
    }
}
