/*
 * Runs from the non-cancelable dialog raised by TelevisionQueryHandler and opens AccountActivity
 * from the TV activity with a "goback" extra set to true.
 */
package com.dallalio;

import android.content.DialogInterface;
import android.content.Intent;

class TelevisionRetryListener implements DialogInterface.OnClickListener {
    final TelevisionQueryHandler parent;

    TelevisionRetryListener(TelevisionQueryHandler parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.putExtra("goback", true);
        intent.setClass(parent.activity, AccountActivity.class);
        parent.activity.startActivity(intent);
    }
}
