/*
 * Validates the three password fields when the submit view is clicked and, only if every check
 * passes, starts the activity's changeTask on a new thread. The checks run in a fixed order, and
 * the first failure shows an alert and returns, so at most one alert appears per click and no
 * request is sent.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.view.View;

import com.dallalio.util.Logger;

class ChangePwdClickListener
  implements View.OnClickListener
{
  final ChangeUserPwdActivity activity;
  
  ChangePwdClickListener(ChangeUserPwdActivity paramChangeUserPwdActivity)
  {
    this.activity = paramChangeUserPwdActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    String oldPwd = this.activity.oldPwdEdit.getText().toString();
    String newPwd = this.activity.newPwdEdit.getText().toString();
    String confirmPwd = this.activity.confirmPwdEdit.getText().toString();
    if (oldPwd.equals(""))
    {
      new AlertDialog.Builder(this.activity).setTitle("").setMessage("").setPositiveButton("", null).show();
      return;
    }
    if (newPwd.equals(""))
    {
      new AlertDialog.Builder(this.activity).setTitle("").setMessage("").setPositiveButton("", null).show();
      return;
    }
    if (confirmPwd.equals(""))
    {
      new AlertDialog.Builder(this.activity).setTitle("").setMessage("").setPositiveButton("", null).show();
      return;
    }
    // Equality is checked before length, so only newPwd needs the length test: by then both
    // strings are the same.
    if (!newPwd.equals(confirmPwd))
    {
      new AlertDialog.Builder(this.activity).setTitle("").setMessage("\u4e24\u6b21\u65b0\u5bc6\u7801\u4e0d\u4e00\u81f4").setPositiveButton("", null).show();
      return;
    }
    // The length bounds are inclusive: 5 characters fails, 6 and 20 pass, and 21 fails.
    if ((newPwd.length() < 6) || (newPwd.length() > 20))
    {
      new AlertDialog.Builder(this.activity).setTitle("").setMessage("\u5bc6\u7801\u957f\u5ea6\u5fc5\u987b\u4e3a6-20\u4f4d\u4e4b\u95f4").setPositiveButton("", null).show();
      return;
    }
    Logger.logByLevel("", "\u4fee\u6539\u7528\u6237\u5bc6\u7801");
    new Thread(this.activity.changeTask).start();
  }
}
