/*
 * Shows the info text only while the first spinner entry is selected and hides it for any other
 * entry.
 */
package com.dallalio;

import android.view.View;
import android.widget.AdapterView;

class TelecomSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TelecomActivity activity;

    TelecomSpinnerListener(TelecomActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView parent, View view, int selectPosition, long id) {
        if (selectPosition != 0) {
            // 8 is View.GONE and 0 is View.VISIBLE, so the hidden text also takes no layout space.
            activity.infoText.setVisibility(8);
        } else {
            activity.infoText.setVisibility(0);
        }
    }

    public void onNothingSelected(AdapterView view) {
    }
}
