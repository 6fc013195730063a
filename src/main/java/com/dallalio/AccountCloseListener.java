/*
 * Click handler that finishes the AccountActivity it was built with, closing that screen on any
 * tap.
 */
package com.dallalio;

import android.view.View;

class AccountCloseListener implements View.OnClickListener {
  final AccountActivity activity;

  AccountCloseListener(AccountActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
