/*
 * Opens AccountActivity with the boolean extra "goback" set to true when the button is clicked on
 * the dialog that CountrySubmitHandler shows for a matching failure message; the current activity
 * is not finished here.
 */
package com.dallalio;

import android.content.DialogInterface;
import android.content.Intent;

class GoBackClickListener
  implements DialogInterface.OnClickListener
{
  final CountrySubmitHandler parent;
  
  GoBackClickListener(CountrySubmitHandler paramCountrySubmitHandler)
  {
    this.parent = paramCountrySubmitHandler;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent();
    localIntent.putExtra("goback", true);
    localIntent.setClass(this.parent.activity, AccountActivity.class);
    this.parent.activity.startActivity(localIntent);
  }
}
