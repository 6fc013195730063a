/*
 * Runs after each checkbox toggle, which arrives as what 1. It works out whether every bill is
 * checked and sets the select-all box to match.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;

class CheckAllResultHandler extends Handler {
    final BillModifyActivity activity;

    CheckAllResultHandler(BillModifyActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                // The flag starts true and is cleared at the first bill whose page index is 0. An
                // empty list therefore counts as all selected, and values other than 0 count as
                // checked.
                activity.selectAll = true;
                for (int i = 0; i < activity.billStore.bills.size(); i++) {
                    if (activity.billStore.bills.get(i)
                            .getPageIndex() == 0) {
                        activity.selectAll = false;
                        break;
                    }
                }

                activity.selectAllBox.setChecked(activity.selectAll);
                break;
        }
    }

}
