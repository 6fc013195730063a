/*
 * Spinner selection listener for ElectricityActivity that shows the category at the selected
 * position, but only once the summaries list exists and is not empty; clearing the selection does
 * nothing.
 */
package com.dallalio;

import android.view.View;
import android.widget.AdapterView;

class ElectricityItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final ElectricityActivity activity;

    ElectricityItemSelectedListener(ElectricityActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        if (activity.summaries != null && activity.summaries.size() != 0) {
            activity.showCategory(position);
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {

    }
}
