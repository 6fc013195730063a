/*
 * Edits the contact phone kept as the user record's extra info, reusing the generic edit layout;
 * saving and closing are handed to SavePhoneClickListener and FinishClickListener, which receive
 * this activity.
 */
package com.dallalio.rrwl.personal;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dallalio.DallaLioApp;
import com.dallalio.R;

/** The contact phone of the personal info, kept in the user record on this device. */
public class Phone extends Activity {
	EditText phoneEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rrwl_info_edit);
		((TextView) findViewById(R.id.title_text)).setText("联系电话");
		phoneEdit = (EditText) findViewById(R.id.info_edit);
		// Prefilled from the app-wide user record.
		phoneEdit.setText(DallaLioApp.getInstance().getUserInfo().getExtraInfo());
		findViewById(R.id.back_button).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.info_save).setOnClickListener(new SavePhoneClickListener(this));
	}
}
