/*
 * Dismisses the dialog whose button was clicked; ViewUtils.showMessage uses it.
 */
package com.dallalio;

import android.content.DialogInterface;

class DismissClickListener2
  implements DialogInterface.OnClickListener
{
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
