/*
 * Confirm button of the alert shown when parsing the game info reply yields null. Pressing it
 * finishes the game data activity.
 */
package com.dallalio;

import android.content.DialogInterface;

class GameDataQueryNullListener implements DialogInterface.OnClickListener {
    final GameDataQueryHandler owner;

    GameDataQueryNullListener(GameDataQueryHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
