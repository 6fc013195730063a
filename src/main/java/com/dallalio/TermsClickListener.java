/*
 * Opens UseCommentsActivity to show the terms-of-service page bundled in the app's assets. It
 * passes the page's file URL under "urlpath" and the screen title under "title".
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class TermsClickListener implements View.OnClickListener {
    final AboutActivity activity;
    TermsClickListener(AboutActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UseCommentsActivity.class);
        intent.putExtra("urlpath", "file:///android_asset/service.htm");
        intent.putExtra("title", "服务条款");
        activity.startActivity(intent);
    }
}
