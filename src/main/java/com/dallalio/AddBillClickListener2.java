/*
 * Opens the bill-adding screen: each click builds an explicit Intent for BillAddActivity and
 * starts it from the held BillNewMainActivity.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class AddBillClickListener2 implements View.OnClickListener{
    final BillNewMainActivity activity;

    AddBillClickListener2(BillNewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BillAddActivity.class);
        activity.startActivity(intent);
    }
}
