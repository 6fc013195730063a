/*
 * Confirm button of the server rejection alert shown by GameDataUiHandler. Pressing it finishes
 * the game data activity.
 */
package com.dallalio;

import android.content.DialogInterface;

class GameDataOrderFailListener implements DialogInterface.OnClickListener {
    final GameDataUiHandler owner;

    GameDataOrderFailListener(GameDataUiHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
