/*
 * Click listener on the personal center screen that starts ScoreMainActivity. It builds the intent
 * from the activity's context field and launches it through that same context.
 */
package com.dallalio.personalcenter;

import android.content.Intent;
import android.view.View;

import com.dallalio.scoremgr.ScoreMainActivity;

class OpenScoreListener implements android.view.View.OnClickListener {

    final PersonalCenterMainActivity activity;

    OpenScoreListener(PersonalCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, ScoreMainActivity.class);
        this.activity.context.startActivity(intent);
    }

}
