/*
 * Finishes the game data purchase activity when its close control is tapped.
 */
package com.dallalio;

import android.view.View;

class GameDataCloseListener implements View.OnClickListener {
    final GameDataActivity activity;

    GameDataCloseListener(GameDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
