/*
 * Positive-button listener for the delete confirmation. It asks the modify activity, reached
 * through the DeleteClickListener that built the dialog, to show its delete progress.
 */
package com.dallalio;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener{
    final DeleteClickListener parent;

    ConfirmDeleteListener(DeleteClickListener parent)
    {
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.showDeleteProgress();
    }
}
