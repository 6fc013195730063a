/*
 * Closes the telecom payment screen by finishing the activity whenever the view this listener is
 * attached to is clicked.
 */
package com.dallalio;

import android.view.View;

class TelecomCloseListener implements View.OnClickListener {
    final TelecomActivity activity;

    TelecomCloseListener(TelecomActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
