/*
 * Closes the password-change screen when its view is clicked, dropping whatever was typed into its
 * fields.
 */
package com.dallalio;

import android.view.View;

class CancelClickListener2
  implements View.OnClickListener
{
  final ChangeUserPwdActivity activity;
  
  CancelClickListener2(ChangeUserPwdActivity paramChangeUserPwdActivity)
  {
    this.activity = paramChangeUserPwdActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
