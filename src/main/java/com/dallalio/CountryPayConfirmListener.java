/*
 * Runs when the user confirms a country payment: it blocks the screen with a non-cancelable
 * progress dialog, greys out the confirm button and starts the activity's cityTask on a new
 * thread.
 */
package com.dallalio;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class CountryPayConfirmListener implements DialogInterface.OnClickListener {
    final CountryPayClickListener countryPayClickListener;

    CountryPayConfirmListener(CountryPayClickListener countryPayClickListener) {
        this.countryPayClickListener = countryPayClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        countryPayClickListener.activity.progressDialog = ProgressDialog.show(countryPayClickListener.activity, "", "", true, false);
        // Disabling the button keeps the user from confirming another payment while this one runs;
        // nothing in this listener turns it back on.
        countryPayClickListener.activity.confirmButton.setEnabled(false);
        countryPayClickListener.activity.confirmButton.setBackgroundResource(R.drawable.ui_high_button_disabled);
        countryPayClickListener.activity.confirmButton.setTextColor(countryPayClickListener.activity.resources.getColorStateList(R.color.ui_textcolor_btn_disabled));
        new Thread(countryPayClickListener.activity.cityTask).start();
    }

}
