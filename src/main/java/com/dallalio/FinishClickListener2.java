/*
 * Each click finishes the held BillNewMainActivity and so closes the bill screen.
 */
package com.dallalio;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
    final BillNewMainActivity activity;

    FinishClickListener2(BillNewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
