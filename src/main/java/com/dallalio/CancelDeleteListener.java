/*
 * Negative-button listener for the delete confirmation. It does nothing, so the dialog just closes
 * and no delete request is made.
 */
package com.dallalio;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener{
    final DeleteClickListener parent;

    CancelDeleteListener(DeleteClickListener parent)
    {
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
