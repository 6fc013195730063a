/*
 * Reacts to ViewPager page changes on ScoreMainActivity. It switches which tab icon is visible,
 * triggers a reload for the selected page and records the new index in currentPage.
 */
package com.dallalio.scoremgr;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Class ScorePageChangeListener is used for view pager to change view.
 */
class ScorePageChangeListener implements ViewPager.OnPageChangeListener
{
    final ScoreMainActivity activity;
    ScorePageChangeListener(ScoreMainActivity scoreMainActivity)
    {
        activity = scoreMainActivity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int pageId)
    {
        // Page 0 shows the first icon and calls the refresher. Any other page shows the second
        // icon and reloads the score list.
        if (pageId == 0)
        {
            activity.firstTabIcon.setVisibility(View.VISIBLE);
            activity.secondTabIcon.setVisibility(View.GONE);

            activity.refresher.refresh();
        }
        else
        {
            activity.firstTabIcon.setVisibility(View.GONE);
            activity.secondTabIcon.setVisibility(View.VISIBLE);

            activity.listController.loadScores();
        }
        activity.currentPage = pageId;
    }

}
