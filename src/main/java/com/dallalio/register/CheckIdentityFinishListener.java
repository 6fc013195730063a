/*
 * Click listener that closes the identity-code screen by calling finish on the activity given at
 * construction; the clicked view is ignored.
 */
package com.dallalio.register;

import android.view.View;

class CheckIdentityFinishListener implements View.OnClickListener {
    final RegisterCheckIdentityCode checkActivity;

    CheckIdentityFinishListener(RegisterCheckIdentityCode checkActivity) {
        this.checkActivity = checkActivity;
    }

    public void onClick(View paramView) {
        this.checkActivity.finish();
    }
}
