/*
 * Closes the TV payment screen by finishing the activity whenever the view this listener is
 * attached to is clicked.
 */
package com.dallalio;

import android.view.View;

class TelevisionCloseListener implements View.OnClickListener {
    final TelevisionActivity activity;

    TelevisionCloseListener(TelevisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
