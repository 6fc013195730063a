/*
 * Handles taps on the bet-count choices in the overlay that the spin button opens. Each choice
 * asks the lottery screen to confirm that many generated bets, and the overlay is then hidden.
 */
package com.dallalio.activity;

import com.dallalio.R;
import android.view.View;

class BetChoiceListener implements View.OnClickListener {
    final LotteryActivity04 activity;

    BetChoiceListener(LotteryActivity04 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here add no bets, but the overlay is still hidden below.
        switch (view.getId()) {
            case R.id.bet_choice_once:
                activity.confirmGeneratedBets(1);
                break;

            case R.id.bet_choice_two:
                activity.confirmGeneratedBets(2);
                break;

            case R.id.bet_choice_three:
                activity.confirmGeneratedBets(3);
                break;

            case R.id.bet_choice_five:
                activity.confirmGeneratedBets(5);
                break;

            case R.id.bet_choice_ten:
                activity.confirmGeneratedBets(10);
                break;
        }

        if (activity.overlayView != null) {
            activity.overlayView.setVisibility(View.INVISIBLE);
        }
    }
}
