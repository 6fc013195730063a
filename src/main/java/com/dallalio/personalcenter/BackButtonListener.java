/*
 * Click listener that closes the message notification screen by finishing the activity it was
 * built with.
 */
package com.dallalio.personalcenter;

import android.view.View;

class BackButtonListener implements android.view.View.OnClickListener {

    final MessgeNotifyActiviy activity;

    BackButtonListener(MessgeNotifyActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
