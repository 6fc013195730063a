/*
 * Routes the hall screen's header buttons. Back sets the static HallActivity.shouldFinish flag and
 * then triggers back navigation; the rule, partner, history and awards buttons each open their own
 * screen.
 */
package com.dallalio.activity;

import com.dallalio.R;
import android.content.Intent;
import android.view.View;

class HallButtonListener implements View.OnClickListener {
    final HallActivity activity;

    HallButtonListener(HallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;

        switch (view.getId()) {
            case R.id.back_button:
                // Set before onBackPressed so the flag is already true while the back handling
                // runs.
                HallActivity.shouldFinish = true;
                activity.onBackPressed();
                break;

            case R.id.hall_rule_button:
                intent = new Intent(activity, LotteryRulePortalActivity.class);
                break;

            case R.id.hall_partner_button:
                intent = new Intent(activity, LotteryPartnerPortalActivity.class);
                break;

            case R.id.hall_history_button:
                intent = new Intent(activity, LotteryBuyHistoryActivity.class);
                break;

            case R.id.hall_awards_button:
                intent = new Intent(activity, LotteryOpenAwardActivity.class);
                break;
        }

        // Back and unknown ids leave intent null, so nothing is started.
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
