/*
 * Dialog button handler that closes the point-card input screen through the load handler's
 * activity; it is used when the form reply carries a non-zero status code.
 */
package com.dallalio;

import android.content.DialogInterface;

class ExitOnFailListener implements DialogInterface.OnClickListener {

    final GameInputLoadHandler handler;

    ExitOnFailListener(GameInputLoadHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        handler.activity.finish();
    }
}
