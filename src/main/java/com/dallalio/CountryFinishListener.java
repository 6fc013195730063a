/*
 * Click listener that closes the CountryActivity it was built with by calling finish on it.
 */
package com.dallalio;

import android.view.View;

/**
 * 关闭当前界面
 */
class CountryFinishListener implements View.OnClickListener {
    final CountryActivity activity;

    CountryFinishListener(CountryActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
