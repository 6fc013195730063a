/*
 * Confirm button of the alert shown when the game info query returns a nonzero header code.
 * Pressing it finishes the game data activity.
 */
package com.dallalio;

import android.content.DialogInterface;

class GameDataQueryFailListener implements DialogInterface.OnClickListener {
    final GameDataQueryHandler owner;

    GameDataQueryFailListener(GameDataQueryHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
