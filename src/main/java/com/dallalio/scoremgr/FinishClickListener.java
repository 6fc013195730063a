/*
 * Click listener that closes the score screen by calling finish on the ScoreMainActivity passed to
 * its constructor.
 */
package com.dallalio.scoremgr;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
    final ScoreMainActivity activity;
    FinishClickListener(ScoreMainActivity scoreMainActivity)
    {
        activity = scoreMainActivity;
    }

    @Override
    public void onClick(View v)
    {
      activity.finish();
    }
}
