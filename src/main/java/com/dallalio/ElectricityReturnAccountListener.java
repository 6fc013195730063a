/*
 * Confirm button of the insufficient-balance dialog: it opens AccountActivity with the boolean
 * extra goback set to true and does not finish ElectricityActivity.
 */
package com.dallalio;

import android.content.DialogInterface;
import android.content.Intent;

class ElectricityReturnAccountListener implements DialogInterface.OnClickListener {
    final ElectricityPayResultHandler electricityPayResultHandler;

    ElectricityReturnAccountListener(ElectricityPayResultHandler electricityPayResultHandler) {
        this.electricityPayResultHandler = electricityPayResultHandler;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.putExtra("goback", true);
        intent.setClass(electricityPayResultHandler.activity, AccountActivity.class);
        electricityPayResultHandler.activity.startActivity(intent);
    }
}
