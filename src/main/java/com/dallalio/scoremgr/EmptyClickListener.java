package com.dallalio.scoremgr;

import android.view.View;

/**
 * Class EmptyClickListener is an OnClickListener which does nothing.
 */
class EmptyClickListener implements View.OnClickListener
{
    final ScoreMainActivity activity;
    EmptyClickListener(ScoreMainActivity scoreMainActivity)
    {
        activity = scoreMainActivity;
    }

    @Override
    public void onClick(View v)
    {
      // empty
    }
}
