/*
 * Relays update events that background work such as UpdateThread posts as message codes, running
 * them on this handler's thread and passing them to the DataHelper's listener with state that the
 * worker stored on the helper. Code 1 reports the version check, 2 progress, 3 failure, 4 success
 * and 5 cancellation.
 */
package com.dallalio.util;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    final DataHelper helper;

    UpdateHandler(DataHelper dataHelper) {
        helper = dataHelper;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                helper.listener.onVersionChecked(helper.hasNewVersion, helper.versionName);
                break;

            case 2:
                helper.listener.onProgress(helper.progress);
                break;

            case 3:
                // Code 3 needs a non-null msg.obj that holds the error text.
                helper.listener.onFinished(Boolean.valueOf(false),msg.obj.toString());
                break;

            case 4:
                helper.listener.onFinished(Boolean.valueOf(true),"");
                break;

            case 5:
                helper.listener.onCancelled();
                break;
        }
    }
}
