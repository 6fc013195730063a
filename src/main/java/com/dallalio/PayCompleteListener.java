/*
 * Button handler of the payment-complete dialog; it asks the activity to confirm exiting.
 */
package com.dallalio;

import android.content.DialogInterface;

class PayCompleteListener implements DialogInterface.OnClickListener {
    final DialogHandler parent;
    PayCompleteListener(DialogHandler parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.confirmExit();
    }
}
