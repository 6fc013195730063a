/*
 * Handles the game list reply delivered as message 0. It dismisses the progress dialog if one
 * exists, then shows an alert for an error code or a nonzero header code. On success it copies the
 * parsed game list into the activity and calls sortAndShowGames. The failure alerts close without
 * any further action, so the screen stays as it was.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;
import com.dallalio.parse.XmlParsers;

class GameMainQueryHandler extends Handler {
    final GameMainActivity activity;
    GameMainQueryHandler(GameMainActivity activity) { this.activity = activity; }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The dialog may be absent, so it is dismissed only when set.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                String returnStr = (String) msg.obj;
                // A reply that begins with "-" is an error code, which is turned into text and
                // never decoded.
                if (returnStr.indexOf("-") == 0) {
                    new AlertDialog.Builder(activity)
                            .setTitle("")
                            .setMessage(
                                    NetErrorMessages
                                            .errorCodeToMessage(returnStr))
                            .setPositiveButton("", null)
                            .show();
                } else {
                    String xml = ZipStringDecoder.decode(returnStr);
                    // The parse result is kept in gameListResult on the activity, and its header
                    // decides the branch.
                    activity.gameListResult = XmlParsers.parseHistory(xml);
                    if (!activity.gameListResult.header.getCode()
                            .equals("0")) {
                        new AlertDialog.Builder(activity)
                                .setTitle("")
                                .setMessage(
                                        activity.gameListResult.header
                                                .getMessage())
                                .setPositiveButton("", null)
                                .show();
                    } else {
                        // ArrayList.clone makes a shallow copy, so sorting games leaves the order
                        // of gameListResult.games unchanged while both lists share the same
                        // elements.
                        activity.games = (ArrayList) activity.gameListResult.games.clone();
                        activity.sortAndShowGames();
                    }
                }
                break;
        }
    }
}
