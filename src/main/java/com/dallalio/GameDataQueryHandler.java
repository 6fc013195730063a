/*
 * Handles the game info query reply delivered as message 0. It dismisses the progress dialog, then
 * either reports an error or lets the activity display the parsed game info. Three outcomes end
 * the activity through their confirm buttons: a reply prefixed with "-", a null parse result and a
 * nonzero header code. Only a reply that parses with code "0" reaches populateViews.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;
import com.dallalio.parse.XmlParsers;

class GameDataQueryHandler extends Handler {
    final GameDataActivity activity;

    GameDataQueryHandler(GameDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // There is no null check here, so progressDialog must be set before the reply
                // arrives.
                activity.progressDialog.dismiss();
                String returnStr = (String) msg.obj;
                // A leading "-" marks an error code, which is turned into a message and never
                // decoded.
                if (returnStr.indexOf("-") == 0) {
                    new AlertDialog.Builder(activity)
                            .setTitle("")
                            .setMessage(NetErrorMessages.errorCodeToMessage(returnStr))
                            .setPositiveButton("确定", new GameDataQueryErrorListener(this))
                            .show();
                } else {
                    String xml = ZipStringDecoder.decode(returnStr);
                    // The result is stored before it is checked, so gameInfo is left null when the
                    // null alert appears.
                    activity.gameInfo = XmlParsers.parseTicket(xml);
                    if (activity.gameInfo == null) {
                        new AlertDialog.Builder(activity)
                                .setTitle("")
                                .setMessage("")
                                .setPositiveButton("确定", new GameDataQueryNullListener(this))
                                .show();
                    } else if (!activity.gameInfo.header.getCode().equals("0")) {
                        new AlertDialog.Builder(activity)
                                .setTitle("")
                                .setMessage(activity.gameInfo.header.getMessage())
                                .setPositiveButton("确定", new GameDataQueryFailListener(this))
                                .show();
                    } else {
                        // populateViews runs only after gameInfo is set and its header code is
                        // "0".
                        activity.populateViews();
                    }
                }
                break;
        }
    }
}
