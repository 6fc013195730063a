/*
 * Dismisses ViewUtils.dialog only when keepDialog is false and currentActivity is its task root,
 * then always clears the shared reference.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;

class DialogDismissHandler
  extends Handler
{
  @Override
  public void handleMessage(Message paramMessage)
  {
    if ((!ViewUtils.keepDialog) && (ViewUtils.currentActivity.isTaskRoot()) && (ViewUtils.dialog != null)) {
      ViewUtils.dialog.dismiss();
    }
    ViewUtils.dialog = null;
  }
}
