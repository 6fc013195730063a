package com.dallalio.scoremgr;

import android.content.Intent;
import android.view.View;

import com.dallalio.UseCommentsActivity;

/**
 * Class ScoreRuleClickLister is an OnClickListener which directs to the 
 * displayed score rule html.
 */
class ScoreRuleClickListener implements View.OnClickListener
{
    final ScoreMainActivity activity;
    ScoreRuleClickListener(ScoreMainActivity scoreMainActivity)
    {
        activity = scoreMainActivity;
    }

    @Override
    public void onClick(View v)
    {
      Intent i = new Intent(activity.context, UseCommentsActivity.class);
      i.putExtra("urlpath", "file:///android_asset/score.htm");
      i.putExtra("title", "");
      activity.startActivity(i); // Show the score rule page.
    }
}
