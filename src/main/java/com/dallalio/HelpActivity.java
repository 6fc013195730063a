/*
 * Static help page whose only action is a close button handled by HelpFinishClickListener.
 */
package com.dallalio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class HelpActivity
  extends Activity
{
  private Button closeButton;

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.help_activity);

    this.closeButton = ((Button)findViewById(R.id.helpclose));
    this.closeButton.setOnClickListener(new HelpFinishClickListener(this));
  }
}
