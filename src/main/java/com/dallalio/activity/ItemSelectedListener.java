/*
 * Refreshes the lottery screen's UI each time a new item is selected in the adapter view it is
 * attached to; losing the selection does nothing.
 */
package com.dallalio.activity;

import android.view.View;
import android.widget.AdapterView;

class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final LotteryActivity04 activity;

    ItemSelectedListener(LotteryActivity04 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        activity.refreshUi();
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
