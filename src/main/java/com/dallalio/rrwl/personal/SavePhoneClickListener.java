/*
 * Click handler that stores the text of the Phone activity's phoneEdit field as the app-wide user
 * record's extra info, then shows a short toast.
 */
package com.dallalio.rrwl.personal;

import android.view.View;
import android.widget.Toast;

import com.dallalio.DallaLioApp;

class SavePhoneClickListener implements View.OnClickListener {

  final Phone owner;

  SavePhoneClickListener(Phone activity) {
    owner = activity;
  }

  @Override
  public void onClick(View v) {
    DallaLioApp.getInstance().getUserInfo().setExtraInfo(owner.phoneEdit.getText().toString());
    Toast.makeText(owner.getApplicationContext(), "保存成功", 0).show();
  }

}
