/*
 * Closes the password-change screen when the success dialog's button is clicked, reaching the
 * activity through the handler that built that dialog.
 */
package com.dallalio;

import android.content.DialogInterface;

class FinishActivityListener
  implements DialogInterface.OnClickListener
{
  final ChangePwdHandler parent;
  
  FinishActivityListener(ChangePwdHandler paramChangePwdHandler)
  {
    this.parent = paramChangePwdHandler;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.parent.activity.finish();
  }
}
