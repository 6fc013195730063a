/*
 * Password reset screen. Views are found in onStart, the back button finishes the activity, and
 * the confirm button gets SubmitResetListener. submitNewPassword checks the two fields in order.
 * Only when every check passes does it show a progress dialog and run the submit task on a new
 * thread, whose reply goes to submitHandler.
 */
package com.dallalio.personalcenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.dallalio.R;

/*
 * 重置密码界面
 */
public class ResetPersonalPassword extends Activity {

	private Button submitButton, backButton;
	Context context;
	EditText newPasswordInput, confirmPasswordInput;
	ImageButton toggleVisibilityButton;
	String phone = "";
	boolean passwordVisible = true;
	ProgressDialog progressDialog;

	private Runnable submitTask = new ResetPasswordTask(this);

	Handler submitHandler = new ResetPasswordHandler(this);

	private void initViews() {

		// This field holds the back button, and backButton below holds the confirm button.
		submitButton = (Button) findViewById(R.id.btn_back);
		submitButton.setOnClickListener(new FinishActivityListener(this));

		newPasswordInput = (EditText) findViewById(R.id.new_password_input);
		confirmPasswordInput = (EditText) findViewById(R.id.confirm_password_input);
		
		backButton = (Button) findViewById(R.id.btn_reset_confirm);
		backButton.setOnClickListener(new SubmitResetListener(this));

		toggleVisibilityButton = (ImageButton) findViewById(R.id.toggle_password_button);
		toggleVisibilityButton
				.setOnClickListener(new TogglePasswordVisibilityListener(this));

	}

	final void submitNewPassword() {
		// Checks stop at the first failure, each with its own alert: empty password, fewer than 6
		// characters (so "abc12" fails here), empty confirmation, then mismatch.
		if (newPasswordInput.getText().toString().length() == 0) {

			new AlertDialog.Builder(this).setTitle("提示")
					.setMessage("新密码不能为空").setPositiveButton("确定", null).show();
			return;
		}
		
		if (newPasswordInput.getText().toString().length() < 6) {

			new AlertDialog.Builder(this).setTitle("提示")
					.setMessage("密码长度不能小于6位").setPositiveButton("确定", null).show();
			return;
		}

		if (confirmPasswordInput.getText().toString().length() == 0) {

			new AlertDialog.Builder(this).setTitle("提示").setMessage("请再次输入密码")
					.setPositiveButton("确定", null).show();
			return;
		}

		if (!confirmPasswordInput.getText().toString()
				.equals(newPasswordInput.getText().toString())) {

			new AlertDialog.Builder(this).setTitle("提示")
					.setMessage("两次输入密码不一致").setPositiveButton("确定", null).show();
			return;
		}

		// The user cannot cancel the dialog; it stays until code elsewhere dismisses it.
		progressDialog = ProgressDialog.show(this, "正在提交新密码...", "请等待...", true,
				false);
		new Thread(submitTask).start();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		phone = getIntent().getStringExtra("phone");
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.reset_password);
		
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// initViews runs on every onStart, so listeners are set again when the screen returns from
		// the background.
		initViews();
	}
}
