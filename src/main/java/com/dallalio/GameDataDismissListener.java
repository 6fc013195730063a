/*
 * Dismisses the game data activity's current dialog when clicked, and the activity itself stays
 * open.
 */
package com.dallalio;

import android.view.View;

class GameDataDismissListener implements View.OnClickListener {
    final GameDataActivity activity;

    GameDataDismissListener(GameDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
