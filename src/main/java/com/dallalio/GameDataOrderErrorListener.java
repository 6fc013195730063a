/*
 * Confirm button of the network error alert shown by GameDataUiHandler. Pressing it finishes the
 * game data activity.
 */
package com.dallalio;

import android.content.DialogInterface;

class GameDataOrderErrorListener implements DialogInterface.OnClickListener {
    final GameDataUiHandler owner;

    GameDataOrderErrorListener(GameDataUiHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
