/*
 * Applies the select-all box to every bill row: checking it ticks each row's cb_select box, and
 * unchecking clears each one. Afterwards refreshTotal recomputes the total once. Each child of
 * billContainer must be a LinearLayout that contains that box, or the cast or the lookup fails.
 */
package com.dallalio;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BillNewMainActivity activity;

    SelectAllCheckListener(BillNewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        if (isChecked) {
            int count = activity.billContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                LinearLayout item = (LinearLayout) activity.billContainer
                        .getChildAt(i);
                CheckBox boxSingle = (CheckBox) item
                        .findViewById(R.id.cb_select);
                // Disabled boxes keep their state, so select-all never checks or clears rows that
                // cannot be chosen.
                if (boxSingle.isEnabled())
                    boxSingle.setChecked(true);
            }
        }   else {
            int count = activity.billContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                LinearLayout item = (LinearLayout) activity.billContainer
                        .getChildAt(i);
                CheckBox boxSingle = (CheckBox) item
                        .findViewById(R.id.cb_select);
                if (boxSingle.isEnabled())
                    boxSingle.setChecked(false);
            }
        }
        activity.refreshTotal();
    }
}
