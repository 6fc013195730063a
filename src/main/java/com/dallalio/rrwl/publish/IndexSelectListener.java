/*
 * Records the spinner's selected position in the owner's selectedSubIndex. When nothing is
 * selected, the last recorded index stays in place.
 */
package com.dallalio.rrwl.publish;

import android.view.View;
import android.widget.AdapterView;

class IndexSelectListener implements AdapterView.OnItemSelectedListener {
    final Publishingtasks owner;

    IndexSelectListener(Publishingtasks activity) {
        owner = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
		owner.selectedSubIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
