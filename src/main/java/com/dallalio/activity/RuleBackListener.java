/*
 * Click listener that makes any view it is attached to act as the back key of the rule screen.
 */
package com.dallalio.activity;

import android.view.View;

class RuleBackListener implements View.OnClickListener {
    final LotteryRuleActivity activity;

    RuleBackListener(LotteryRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
