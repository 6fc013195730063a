/*
 * Main-thread handler that passes the Bitmap carried by a what-0 message to the personal center
 * activity's showAvatar and ignores every other message code.
 */
package com.dallalio.personalcenter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class AvatarHandler extends Handler {

    final PersonalCenterMainActivity activity;

    AvatarHandler(PersonalCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            this.activity.showAvatar((Bitmap) msg.obj);
        }
    }

}
