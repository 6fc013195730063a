/*
 * First step of password recovery. The user enters a phone number, and validatePhone accepts it
 * only when NumberChecker reports carrier type "1", "2" or "3"; otherwise it shows an error
 * dialog. The activity registers for the same find-password broadcast action as
 * FindPersonalPassword, so both screens receive it.
 */
package com.dallalio.personalcenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.dallalio.R;
import com.dallalio.util.NumberChecker;

public class SendIdentityCodeActivity extends Activity {

	private EditText phoneInput;
	private Button nextButton, backButton;
	Context context;
	String phone = "";
	Runnable sendCodeTask = new SendIdentityCodeTask(this);
	Handler sendCodeHandler = new SendIdentityCodeHandler(this);

	ProgressDialog progressDialog;
	private FinishReceiver receiver;

	private void initViews() {

		// nextButton holds the back button and finishes the activity; backButton holds the send
		// button.
		nextButton = (Button) findViewById(R.id.btn_back);
		nextButton.setOnClickListener(new FinishOnClickListener(this));

		phoneInput = (EditText) findViewById(R.id.phone_edit_text);
		
		backButton = (Button) findViewById(R.id.btn_send_confirm);
		backButton.setOnClickListener(new SendCodeClickListener(this));
	}

	final boolean validatePhone() {
		// The number is stored before it is checked, so phone keeps invalid input after a failed
		// check.
		phone = phoneInput.getText().toString();

		// Only types "1", "2" and "3" pass; getCarrierType is called up to three times.
		if (!NumberChecker.getCarrierType(phone).equals("1")
				&& !NumberChecker.getCarrierType(phone).equals("2")
				&& !NumberChecker.getCarrierType(phone).equals("3")) {

			new AlertDialog.Builder(this).setTitle("错误")
					.setMessage("手机号码输入有误！").setPositiveButton("确定", null).show();
			return false;
		} else
			return true;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_password_sendcode);
		initViews();
		context = this;
		receiver = new FinishReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.dallalio.findpassword.broadcast");
		// Paired with unregisterReceiver in onDestroy, so the receiver stays active while the
		// activity is stopped.
		this.registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		unregisterReceiver(receiver);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
	}
}
