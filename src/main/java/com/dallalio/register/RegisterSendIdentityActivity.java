/*
 * First registration screen: the user enters a phone number, and checkPhoneNumber accepts it only
 * when NumberChecker reports one of three carrier codes; the send request runs in sendTask and its
 * replies go to sendHandler. Views are looked up and listeners attached in onStart, after the
 * layout set in onCreate, so they are attached again on every start. A receiver for the
 * registration broadcast action stays registered from onCreate to onDestroy.
 */
package com.dallalio.register;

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

/**
 * 注册第一个页面，发送注册验证码
 */
public class RegisterSendIdentityActivity extends Activity{

	private Button nextButton;
	private EditText phoneInput;
	private Button backButton;
	
	String phone = "";
	
	private SendIdentityCloseReceiver smsReceiver;
	
	Context context;
	
	private void initViews()
	{
		nextButton = (Button) findViewById(R.id.bt_next_register_sendsms);		
		nextButton.setOnClickListener(new SendIdentityClickListener(this));

		backButton = (Button) findViewById(R.id.bt_left_register_smscode);
		backButton.setOnClickListener(new SendIdentityBackListener(this));
		
		phoneInput = (EditText) findViewById(R.id.et_phone_register_sendsms);
	}


	/**
	 * Stores the entered text in phone before checking, so phone holds the last input even when it
	 * is rejected. Codes "1", "2" and "3" pass; any other code shows an error dialog and returns
	 * false.
	 */
	final boolean checkPhoneNumber(){
		boolean result = false;
		phone = phoneInput.getText().toString();
		
		String checkResult = NumberChecker.getCarrierType(phone);
		
		if(checkResult.equals("1")||checkResult.equals("2")||checkResult.equals("3")){
			result = true;
		}else{
			new AlertDialog.Builder(RegisterSendIdentityActivity.this).setTitle("错误").setMessage("手机号码输入有误！")
			.setPositiveButton("确定", null).show();
		}
		return result;
	}
	
	ProgressDialog progressDialog;
	Runnable sendTask = new SendIdentityRequest(this);
	Handler sendHandler = new SendIdentityResultHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_sendidentity);
		context = this;
		smsReceiver = new SendIdentityCloseReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.dallalio.register.broadcast");
		registerReceiver(smsReceiver, filter);
		
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		unregisterReceiver(smsReceiver);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		initViews();
	}
}
