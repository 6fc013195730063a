package com.dallalio.scoremgr;

import android.view.View;

/**
 * Class ScorePageBackListener is OnClickListener to set the current page to
 * the first page.
 */
class ScorePageBackListener implements View.OnClickListener
{
    final ScoreMainActivity activity;
    ScorePageBackListener(ScoreMainActivity scoreMainActivity)
    {
        activity = scoreMainActivity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.currentPage != 0) {
            activity.viewPager.setCurrentItem(0);
        }
    }
}
