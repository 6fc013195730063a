/*
 * Click handler that opens the NickName screen from its owning PersonalInfo activity by starting
 * an Intent for that class.
 */
package com.dallalio.rrwl.personal;

import android.content.Intent;
import android.view.View;

class NickNameClickListener implements View.OnClickListener {

  final PersonalInfo owner;

  NickNameClickListener(PersonalInfo activity) {
    owner = activity;
  }

  @Override
  public void onClick(View v) {
    Intent nik = new Intent(owner, NickName.class);
    owner.startActivity(nik);
  }

}
