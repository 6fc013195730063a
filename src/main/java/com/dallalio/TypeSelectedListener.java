/*
 * Keeps the chosen business-type position and the matching entry of the static busiTypes array on
 * the bill-add screen.
 */
package com.dallalio;

import android.view.View;
import android.widget.AdapterView;

class TypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final BillAddActivity activity;

    TypeSelectedListener(BillAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position,
                               long id) {
        // The position must be within busiTypes, or ArrayIndexOutOfBoundsException is thrown.
        activity.childBusiType = BillAddActivity.busiTypes[position];
        activity.selectedIndex = position;
    }

    /**
     * Losing the selection keeps the last stored type and index.
     */
    @Override
    public void onNothingSelected(AdapterView parent) {

    }
}
