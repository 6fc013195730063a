/*
 * Opens OnlineServiceActivity from the owning MoreActivity whenever the view it is bound to is
 * clicked.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class OnlineServiceClickListener implements View.OnClickListener {

    final MoreActivity activity;

    OnlineServiceClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                OnlineServiceActivity.class);
        activity.startActivity(intent);
    }
}
