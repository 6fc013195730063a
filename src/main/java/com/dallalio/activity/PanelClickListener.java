/*
 * Dispatches the lottery screen's panel buttons to buy, view rules, go back, clear, quick-pick or
 * open the bet-count overlay. While the overlay is visible, every panel tap is ignored, so the
 * overlay must first be closed through one of its own choices.
 */
package com.dallalio.activity;

import com.dallalio.R;
import android.content.Intent;
import android.view.View;

import com.dallalio.ViewUtils;

class PanelClickListener implements View.OnClickListener {
    final LotteryActivity04 activity;

    PanelClickListener(LotteryActivity04 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.overlayView == null || activity.overlayView.getVisibility() != View.VISIBLE) {
            switch (view.getId()) {
                case R.id.menu_bet_buy:
                    activity.confirmBet();
                    break;

                case R.id.lottery_rule_button:
                    Intent intent = new Intent(activity, LotteryRuleActivity.class);
                    intent.putExtra("lottery_id", activity.lotteryId);
                    activity.startActivity(intent);
                    break;

                case R.id.back_button:
                    activity.onBackPressed();
                    break;

                case R.id.menu_clear_button:
                    activity.clearSelections();
                    // showTotal follows each change to the selections so the total shown matches
                    // them.
                    activity.showTotal();
                    break;

                case R.id.menu_random_button:
                    // Set before the quick pick so selectQuickPicks runs with same-number mode on;
                    // a later manual grid tap turns it off.
                    activity.sameNumberMode = true;
                    activity.selectQuickPicks();
                    activity.showTotal();
                    break;

                // A new BetChoiceListener is attached to all five choices each time the overlay
                // opens; it confirms the chosen number of bets and then hides the overlay.
                case R.id.menu_bet_spin:
                    activity.overlayView.setVisibility(View.VISIBLE);
                    BetChoiceListener listener = new BetChoiceListener(activity);
                    ViewUtils.setViewOnClickListener(activity.overlayView, R.id.bet_choice_once, listener);
                    ViewUtils.setViewOnClickListener(activity.overlayView, R.id.bet_choice_two, listener);
                    ViewUtils.setViewOnClickListener(activity.overlayView, R.id.bet_choice_three, listener);
                    ViewUtils.setViewOnClickListener(activity.overlayView, R.id.bet_choice_ten, listener);
                    ViewUtils.setViewOnClickListener(activity.overlayView, R.id.bet_choice_five, listener);
                    break;
            }
        }
    }
}
