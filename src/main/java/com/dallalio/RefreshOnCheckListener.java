/*
 * Keeps the activity's total in step with the selection: every check or uncheck calls
 * refreshTotal, whatever the new state.
 */
package com.dallalio;

import android.widget.CompoundButton;

class RefreshOnCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BillNewMainActivity activity;

    RefreshOnCheckListener(BillNewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        activity.refreshTotal();
    }
}
