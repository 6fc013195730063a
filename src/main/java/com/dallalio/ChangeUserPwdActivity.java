/*
 * Shows a password-change form with current, new and confirm fields. The submit listener,
 * changeTask and changeHandler each receive this activity and read the three package-visible edit
 * fields. The top-left button's listener handles leaving the screen.
 */
package com.dallalio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

/** 修改账户密码 */
public class ChangeUserPwdActivity extends Activity {
	EditText oldPwdEdit;//编辑框
	EditText newPwdEdit;//编辑框
	EditText confirmPwdEdit;//编辑框
	private Button submitButton;//确认按钮
	private Button backButton;//左上角返回
	Context context;

	Runnable changeTask = new ChangePwdTask(this);

	Handler changeHandler = new ChangePwdHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inc_change_userpwd);
		context = this;
		backButton = (Button) findViewById(R.id.pwd_back_btn);
		backButton.setOnClickListener(new CancelClickListener2(this));
		oldPwdEdit = (EditText) findViewById(R.id.txtCurrPwd);
		newPwdEdit = (EditText) findViewById(R.id.txtNewPwd);
		confirmPwdEdit = (EditText) findViewById(R.id.txtConfirmPwd);
		submitButton = (Button) findViewById(R.id.btnChangePwd);
		submitButton.setOnClickListener(new ChangePwdClickListener(this));
	}
}
