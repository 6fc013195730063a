/*
 * A dialog button listener that starts LoginActivity from the context it was given at
 * construction. It does not look at which button was pressed or at the dialog.
 */
package com.dallalio.commonviews;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dallalio.LoginActivity;

class LoginClickListener implements DialogInterface.OnClickListener {

  private final Context context;

  LoginClickListener(Context context) {
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent();
    intent.setClass(context, LoginActivity.class);
    context.startActivity(intent);
  }
}
