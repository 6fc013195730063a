/*
 * Closes the main game screen when the view it is attached to is clicked, without touching the
 * search text or the list.
 */
package com.dallalio;

import android.view.View;

class MainSearchClickListener implements View.OnClickListener {

    final GameMainActivity activity;

    MainSearchClickListener(GameMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
