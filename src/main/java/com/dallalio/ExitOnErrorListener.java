/*
 * Dialog button handler that closes the point-card input screen through the load handler's
 * activity; it is used when loading the form returns a network error code.
 */
package com.dallalio;

import android.content.DialogInterface;

class ExitOnErrorListener implements DialogInterface.OnClickListener {

    final GameInputLoadHandler handler;

    ExitOnErrorListener(GameInputLoadHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        handler.activity.finish();
    }
}
