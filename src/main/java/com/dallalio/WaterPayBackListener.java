/*
 * Dialog button handler that WaterPayHandler uses for failures matching its fixed phrase. It opens
 * AccountActivity from WaterActivity and passes a boolean extra named goback set to true.
 */
package com.dallalio;

import android.content.DialogInterface;
import android.content.Intent;

class WaterPayBackListener implements DialogInterface.OnClickListener {
  final WaterPayHandler owner;

  WaterPayBackListener(WaterPayHandler owner) {
    this.owner = owner;
  }

  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent();
    intent.putExtra("goback", true);
    intent.setClass(owner.activity, AccountActivity.class);
    owner.activity.startActivity(intent);
  }
}
