/*
 * Closes the activity's detail dialog when the bound view is clicked.
 */
package com.dallalio;

import android.view.View;

class DetailCloseListener implements View.OnClickListener {
    final BillYiJianMainActivity activity;
    DetailCloseListener(BillYiJianMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.detailDialog.dismiss();
    }
}
