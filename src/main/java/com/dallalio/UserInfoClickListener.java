/*
 * Opens UserInfoActivity from the owning MoreActivity whenever the view it is bound to is clicked.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class UserInfoClickListener implements View.OnClickListener {

    final MoreActivity activity;

    UserInfoClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }
}
