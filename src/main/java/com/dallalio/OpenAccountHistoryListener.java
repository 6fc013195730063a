/*
 * Opens the account history screen when clicked, using an explicit intent with no extras and no
 * request for a result.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class OpenAccountHistoryListener implements View.OnClickListener {
    final AccountActivity activity;

    OpenAccountHistoryListener(AccountActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, AccountHistoryActivity.class);
        this.activity.startActivity(intent);
    }
}
