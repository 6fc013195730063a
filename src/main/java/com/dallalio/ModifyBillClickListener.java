/*
 * Opens the bill-modifying screen: each click starts BillModifyActivity through an explicit Intent
 * from the held BillNewMainActivity.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class ModifyBillClickListener implements View.OnClickListener {
    final BillNewMainActivity activity;

    ModifyBillClickListener(BillNewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BillModifyActivity.class);
        activity.startActivity(intent);
    }
}
