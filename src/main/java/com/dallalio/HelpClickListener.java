/*
 * Opens WelcomeActivity from MoreActivity and passes the extra "type" with the value "help" for
 * the started screen to read.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class HelpClickListener implements View.OnClickListener {
    final MoreActivity activity;

    HelpClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                WelcomeActivity.class);
        intent.putExtra("type", "help");
        activity.startActivity(intent);
    }
}
