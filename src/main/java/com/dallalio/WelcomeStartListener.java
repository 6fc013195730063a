/*
 * Start-button handler that stores welcomeshow as "true" through PrefsUtil and then calls
 * goToMain, so the flag is saved before leaving.
 */
package com.dallalio;

import android.view.View;

import com.dallalio.util.PrefsUtil;

class WelcomeStartListener implements View.OnClickListener {
  final WelcomeActivity activity;

  WelcomeStartListener(WelcomeActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    PrefsUtil.putString("welcomeshow", "true");
    this.activity.goToMain();
  }
}
