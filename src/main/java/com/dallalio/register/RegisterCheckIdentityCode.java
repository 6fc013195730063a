/*
 * Second registration screen: it shows the phone number the code was sent to, runs a 120-second
 * countdown before the resend button is enabled, and keeps a receiver for the registration
 * broadcast action registered while it exists. Its package-private fields are shared with helper
 * classes: CountdownTask and CountdownHandler drive the timer, VerifyCodeTask reads the input and
 * phone and posts its reply to verifyResultHandler, and sendCodeRequest runs the resend request on
 * a new thread.
 */
package com.dallalio.register;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dallalio.R;

public class RegisterCheckIdentityCode extends Activity{


	private Button backButton;
	private Button confirmButton;
	EditText codeInput;
	Button resendButton;
	private TextView hintText;
	
	private CheckIdentityCloseReceiver smsReceiver;
	
	String phone = "";
	
	Context context;
	
	/**
	 * CountdownTask decrements this before each display, so the first label shows 119.
	 */
	int countdownSeconds = 120;
	/**
	 * These helpers are created in field initializers, before onCreate, so they must touch views
	 * only after initViews has looked them up.
	 */
	Handler countdownHandler = new CountdownHandler(this);
	
	//countdownHandler message
	static int countdownMessage = 0;
	
	Runnable countdownTask = new CountdownTask(this);
	Runnable verifyCodeTask = new VerifyCodeTask(this);
	
	Handler verifyResultHandler = new CheckIdentityCodeHandler(this);
	
	
	private void initViews()
	{
		backButton = (Button) findViewById(R.id.bt_left_register_smscode);
		backButton.setOnClickListener(new CheckIdentityFinishListener(this));
		
		confirmButton = (Button) findViewById(R.id.bt_confirm_register_smscode);
		confirmButton.setOnClickListener(new VerifyCodeClickListener(this));
		
		resendButton = (Button) findViewById(R.id.bt_resend_register_smscode);
		resendButton.setOnClickListener(new ResendCodeClickListener(this));
		// Starts disabled; CountdownHandler enables it when the count reaches zero.
		resendButton.setEnabled(false);
		resendButton.setBackgroundResource(R.drawable.orange_btn_disable_shape);		
		
		//验证码输入框
		codeInput = (EditText) findViewById(R.id.et_smscode_register_smscode);
		
		hintText = (TextView) findViewById(R.id.tv_hint_register_smscode);
		
		//设置提示信息
		SpannableString hintSS = new SpannableString("已经将验证码发送至手机："
				+ phone + " ; 请等待,过期时间120秒");
		// Colors only the phone number red: the span starts right after the fixed prefix and is as
		// long as the number.
		hintSS.setSpan(new ForegroundColorSpan(Color.RED),
				"已经将验证码发送至手机：".length(),
				"已经将验证码发送至手机：".length() + phone.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		hintText.setText(hintSS);
		
		// Starts the countdown loop; onDestroy removes any pending tick.
		countdownHandler.postDelayed(countdownTask, 1000);
	}
	
	ProgressDialog progressDialog;
	final void sendCodeRequest(){
		// Indeterminate, non-cancelable progress dialog shown while the request runs off the main
		// thread.
		progressDialog = ProgressDialog.show(this, "正在请求验证码...", "请等待...", true, false);
		new Thread(sendCodeTask).start();
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// The phone extra must be present: initViews calls phone.length(), which fails on null.
		phone = intent.getStringExtra("phone");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_checkidentity);
		context = this;
		
		initViews();
		
		smsReceiver = new CheckIdentityCloseReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.dallalio.register.broadcast");
		registerReceiver(smsReceiver, filter);

	}
	
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Stops further ticks so the handlers do not update views of a destroyed activity; the
		// receiver registered in onCreate is released next.
		countdownHandler.removeCallbacks(countdownTask);
		unregisterReceiver(smsReceiver);
	}
	
	@Override
	protected void onStart() {
		super.onStart();

	}
	private Runnable sendCodeTask = new CheckIdentityCodeRequest(this);
	Handler sendResultHandler = new SendCodeResultHandler(this);
}
