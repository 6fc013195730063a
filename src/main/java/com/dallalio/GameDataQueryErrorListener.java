/*
 * Confirm button of the network error alert from GameDataQueryHandler. Pressing it finishes the
 * game data activity.
 */
package com.dallalio;

import android.content.DialogInterface;

class GameDataQueryErrorListener implements DialogInterface.OnClickListener {
    final GameDataQueryHandler owner;

    GameDataQueryErrorListener(GameDataQueryHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
