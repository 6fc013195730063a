/*
 * Click listener that makes any view it is attached to act as the back key of the rule portal
 * screen.
 */
package com.dallalio.activity;

import android.view.View;

class PortalBackListener implements View.OnClickListener {
    final LotteryRulePortalActivity activity;

    PortalBackListener(LotteryRulePortalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
