/*
 * Closes the game card screen when its view is clicked, without setting a result.
 */
package com.dallalio;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
    final GameCardPwdInputActivity activity;

    CloseClickListener2(GameCardPwdInputActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
