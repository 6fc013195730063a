/*
 * Flips the modify screen's selectAll flag and then calls toggleSelectAll. The flag changes before
 * that call runs.
 */
package com.dallalio;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener{
    final BillModifyActivity activity;

    SelectAllClickListener(BillModifyActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectAll = !activity.selectAll;
        activity.toggleSelectAll();

    }
}
