/*
 * Runs when the user confirms an electricity payment: it shows a non-cancelable progress dialog,
 * disables and greys out the submit button, then starts the activity's loadTask on a new thread.
 */
package com.dallalio;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.dallalio.util.Logger;

class ElectricityPayConfirmListener implements DialogInterface.OnClickListener {
    final ElectricityPayClickListener electricityPayClickListener;

    ElectricityPayConfirmListener(ElectricityPayClickListener electricityPayClickListener) {
        this.electricityPayClickListener = electricityPayClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        // 显示缴费进度框
        electricityPayClickListener.activity.progressDialog = ProgressDialog.show(electricityPayClickListener.activity, "", "", true, false);
        // The submit button goes off before the work starts, so the payment cannot be confirmed
        // twice; ElectricityPayResultHandler re-enables it when it handles message code 1.
        electricityPayClickListener.activity.submitButton.setEnabled(false);
        electricityPayClickListener.activity.submitButton
                .setBackgroundResource(R.drawable.ui_high_button_disabled);
        electricityPayClickListener.activity.submitButton
                .setTextColor(electricityPayClickListener.activity.resources
                        .getColorStateList(R.color.ui_textcolor_btn_disabled));
        Logger.info("");
        new Thread(electricityPayClickListener.activity.loadTask).start();
    }
}
