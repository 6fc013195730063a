/*
 * Handles the cancel button of the retry dialog on BillYiJianMainActivity: it stops the countdown,
 * closes the dialog, resets every bill and asks the activity to confirm exiting.
 */
package com.dallalio;

import android.content.DialogInterface;
import android.view.ViewGroup;

class CancelRetryListener implements DialogInterface.OnClickListener {
    final BillYiJianMainActivity activity;
    CancelRetryListener(BillYiJianMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Pending countdown ticks are removed first so none can run after the dialog is gone.
        activity.uiHandler.removeCallbacks(activity.countdownTask);
        // When a dialog exists, emptying retryView's parent detaches the view, since a view that
        // still has a parent cannot be added to another one.
        if (activity.retryDialog != null) {
            activity.retryDialog.dismiss();
            ((ViewGroup) activity.retryView.getParent()).removeAllViews();
        }

        for (int i = 0; i < activity.bills.size(); i++) {
            activity.bills.get(i).resetState();
        }
        activity.confirmExit();
    }
}
