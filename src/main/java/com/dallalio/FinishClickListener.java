/*
 * Closes the bill-add screen when its view is clicked, by finishing the activity.
 */
package com.dallalio;

import android.view.View;

class FinishClickListener implements View.OnClickListener{
    final BillAddActivity activity;

    FinishClickListener(BillAddActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
