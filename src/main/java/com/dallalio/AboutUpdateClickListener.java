/*
 * Starts an update check when its view is clicked, building a new UpdateChecker from the about
 * screen and its callback on every click.
 */
package com.dallalio;

import android.view.View;

import com.dallalio.util.UpdateChecker;

class AboutUpdateClickListener
  implements View.OnClickListener
{
  final AboutActivity activity;
  
  AboutUpdateClickListener(AboutActivity paramAboutActivity)
  {
    this.activity = paramAboutActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.helper = new UpdateChecker(this.activity, this.activity.callback);
    this.activity.helper.checkUpdate();
  }
}
