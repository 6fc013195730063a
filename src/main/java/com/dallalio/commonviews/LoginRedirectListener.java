package com.dallalio.commonviews;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;


class LoginRedirectListener implements DialogInterface.OnClickListener {

  private final Context context;

  LoginRedirectListener(Context context) {

    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

    Intent intent = new Intent();
    intent.setClassName(context, "com.dallalio.LoginActivity");
    context.startActivity(intent);
  }
}
