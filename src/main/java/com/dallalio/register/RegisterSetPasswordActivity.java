/*
 * Final registration screen: the user sets and confirms a password, may enter a referral phone,
 * toggles password visibility and agreement, and submits. validateAndRegister checks the inputs in
 * order and shows the first failing rule in a dialog; only when all pass does it show a progress
 * dialog and run registerTask on a new thread, whose reply goes to registerHandler. phone and the
 * phone password come from the launching intent, and the listener and request classes reach this
 * activity through its package-private fields.
 */
package com.dallalio.register;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dallalio.R;
import com.dallalio.util.Logger;

public class RegisterSetPasswordActivity extends Activity{


	String phone = "";
	String phonePassword = "";
	
	private Button backButton;
	private Button confirmButton;
	private TextView termsLink;
	EditText passwordInput;
	EditText confirmPasswordInput;
	EditText referralInput;
	ImageButton passwordVisibleToggle;
	ImageButton agreeCheckBox;
	
	/**
	 * Both flags start true; initViews shows the checked image while agreedToTerms is true.
	 */
	boolean passwordVisible = true;
	boolean agreedToTerms = true;
	
	Context context;
	
	private void initViews(){
		backButton = (Button)findViewById(R.id.bt_left_register_smscode);
		backButton.setOnClickListener(new SetPasswordCancelListener(this));
		
		agreeCheckBox = (ImageButton)findViewById(R.id.ib_agree_check_register_setpwd);
		if(agreedToTerms){
			agreeCheckBox.setImageResource(R.drawable.check_box_checked);
		}else{
			agreeCheckBox.setImageResource(R.drawable.check_box_unchecked);
		}
		agreeCheckBox.setOnClickListener(new ToggleAgreementListener(this));
		
		passwordInput = (EditText) findViewById(R.id.et_password_register_setpwd);
		confirmPasswordInput = (EditText) findViewById(R.id.et_password_confirm_register_setpwd);
		referralInput = (EditText) findViewById(R.id.et_referral_phone_register_setpwd);
	
		passwordVisibleToggle = (ImageButton) findViewById(R.id.ib_showspwd_register_setpwd);
		passwordVisibleToggle.setOnClickListener(new TogglePasswordVisibilityListener(this));
	
		confirmButton = (Button)findViewById(R.id.bt_confirm_register_setpwd);
		confirmButton.setOnClickListener(new SetPasswordSubmitListener(this));
		
		termsLink = (TextView) findViewById(R.id.tv_service_register_setpwd);
		termsLink.setOnClickListener(new ServiceAgreementClickListener(this));
	}

	
	final void validateAndRegister(){
		// Checks run in this order and stop at the first failure: agreement, empty password,
		// shorter than 6, length outside 6 to 20, empty confirmation, mismatch. E.g. a
		// 25-character password passes the first three and fails the length check, while a
		// 5-character one gets the minimum-length hint.
		if(!agreedToTerms){
			new AlertDialog.Builder(this).setTitle("错误").setMessage("请阅读并同意《汇费通服务条款》！")
			.setPositiveButton("确定", null).show();
		}else if(passwordInput.getText().toString().length() == 0) {
			new AlertDialog.Builder(this).setTitle("错误").setMessage("密码不能为空")
			.setPositiveButton("确定",null).show();
		}else if(passwordInput.getText().toString().length() < 6) {
			new AlertDialog.Builder(this).setTitle("提示").setMessage("密码长度不能小于6位")
			.setPositiveButton("确定",null).show();
		}else if(passwordInput.getText().toString().length() < 6
				|| passwordInput.getText().toString().length() > 20){
			new AlertDialog.Builder(this).setTitle("错误").setMessage("密码长度不符合要求")
			.setPositiveButton("确定", null).show();
		}else if(confirmPasswordInput.getText().toString().length() == 0){
			new AlertDialog.Builder(this).setTitle("错误").setMessage("请再次输入密码")
			.setPositiveButton("确定", null).show();
		}else if(!confirmPasswordInput.getText().toString().
				equals(passwordInput.getText().toString())){
			new AlertDialog.Builder(this).setTitle("错误").setMessage("两次输入的密码不一致，请检查")
			.setPositiveButton("确定", null).show();
		}else{
			// Indeterminate, non-cancelable progress dialog shown while the request runs off the
			// main thread.
			progressDialog = ProgressDialog.show(this, "注册中...", "请等待...", true, false);
			Logger.info("请求注册");
			new Thread(registerTask).start();
		}
	}
	
	ProgressDialog progressDialog;
	Runnable registerTask = new SetPasswordRequest(this);
	Handler registerHandler = new SetPasswordResultHandler(this);
	
	/**
	 * Broadcasts an intent carrying only the balance action, with no extras, to any registered
	 * receivers.
	 */
	final void sendBalanceBroadcast()
	{
		Intent intent = new Intent();
		intent.setAction("com.nimweb.feeton.balance");
		sendBroadcast(intent);
	}
	
	Runnable balanceTask = new ResetPasswordRequest(this);
	Handler balanceHandler = new ResetPasswordResultHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		
		// Read before super.onCreate; missing extras replace the empty-string defaults with null.
		phone = intent.getStringExtra("phone");
		phonePassword = intent.getStringExtra("phonepwd");
		context = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_setpassword);
	
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Views are looked up and listeners attached on every start, after the layout set in
		// onCreate; the checkbox image is reset from agreedToTerms each time.
		initViews();
	}
	

}
