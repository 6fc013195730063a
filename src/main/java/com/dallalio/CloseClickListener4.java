/*
 * Finishes the owning NoticeActivity, closing that screen, when the view it is bound to is
 * clicked.
 */
package com.dallalio;

import android.view.View;

class CloseClickListener4 implements View.OnClickListener {

    final NoticeActivity activity;

    CloseClickListener4(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
