/*
 * Runs from the non-cancelable dialog raised by UnicomResultHandler and opens AccountActivity from
 * the Unicom activity with a "goback" extra set to true.
 */
package com.dallalio;

import android.content.DialogInterface;
import android.content.Intent;

class UnicomRetryListener implements DialogInterface.OnClickListener {
    final UnicomResultHandler parent;

    UnicomRetryListener(UnicomResultHandler ac) {
        parent = ac;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.putExtra("goback", true);
        intent.setClass(parent.activity, AccountActivity.class);
        parent.activity.startActivity(intent);
    }
}
