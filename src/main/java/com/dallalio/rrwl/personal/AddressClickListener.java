/*
 * Click handler that opens the Address screen from its owning PersonalInfo activity by starting an
 * Intent for that class.
 */
package com.dallalio.rrwl.personal;

import android.content.Intent;
import android.view.View;

class AddressClickListener implements View.OnClickListener {

  final PersonalInfo owner;

  AddressClickListener(PersonalInfo activity) {
    owner = activity;
  }

  @Override
  public void onClick(View v) {
    Intent idNumber = new Intent(owner, Address.class);
    owner.startActivity(idNumber);
  }

}
