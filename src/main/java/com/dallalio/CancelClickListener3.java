/*
 * Closes the point-card input screen when the view it is attached to is clicked, so any input not
 * yet submitted is dropped.
 */
package com.dallalio;

import android.view.View;

class CancelClickListener3 implements View.OnClickListener {

    final GamePointCardInputActivity activity;

    CancelClickListener3(GamePointCardInputActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
