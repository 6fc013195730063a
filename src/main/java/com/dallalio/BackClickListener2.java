/*
 * Closes the game second-list screen when the view it is attached to is clicked, and holds no
 * other state.
 */
package com.dallalio;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

    final GameSecondListActivity activity;

    BackClickListener2(GameSecondListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
