/*
 * Click handler that opens the IDNumber screen from its owning PersonalInfo activity by starting
 * an Intent for that class.
 */
package com.dallalio.rrwl.personal;

import android.content.Intent;
import android.view.View;

class IdNumberClickListener implements View.OnClickListener {

  final PersonalInfo owner;

  IdNumberClickListener(PersonalInfo activity) {
    owner = activity;
  }

  @Override
  public void onClick(View v) {
    Intent idNumber = new Intent(owner, IDNumber.class);
    owner.startActivity(idNumber);
  }

}
