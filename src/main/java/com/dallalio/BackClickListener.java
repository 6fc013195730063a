/*
 * Closes the bill-modify screen when its view is clicked, by finishing the activity it was given.
 */
package com.dallalio;

import android.view.View;

class BackClickListener implements View.OnClickListener{
    final BillModifyActivity activity;

    BackClickListener(BillModifyActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
