/*
 * Second step of password recovery. It reads the phone number from the intent, shows a hint with
 * that number in red and a disabled resend button, and starts a 120-second countdown whose ticks
 * CountdownHandler handles. It listens for the find-password broadcast, and on destroy removes the
 * pending tick and the receiver. sendCode shows a blocking progress dialog and runs the
 * verification request on a new thread.
 */
package com.dallalio.personalcenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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

/*
 * 找回密码之发送验证码
 */
public class FindPersonalPassword extends Activity {

	String phone = "";
	Context context;
	ProgressDialog progressDialog;
	/**
	 * Shared with the countdown task and handler; the hint also shows it as the expiry time, read
	 * once when the views are built.
	 */
	int countdownSeconds = 120;
	EditText codeInput;
	Button resendButton;

	Handler countdownHandler = new CountdownHandler(this);
	static int countdownWhat = 0;

	Runnable countdownTask = new FindPasswordCountdownTask(this);

	Runnable sendCodeTask = new SendVerifyCodeTask(this);

	Handler sendCodeHandler = new VerifyCodeHandler(this);

	private TextView titleText, hintText;
	private Button backButton, nextButton;

	private Runnable sendCodeRunnable = new VerifyCodeCheckTask(this);
	private FindFinishReceiver receiver;

	Handler resultHandler = new CountdownHandler2(this);

	private void initViews() {

		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("找回密码");

		backButton = (Button) findViewById(R.id.title_back_button);
		backButton.setOnClickListener(new FinishClickListener2(this));

		nextButton = (Button) findViewById(R.id.title_next_button);
		nextButton.setOnClickListener(new VerifyClickListener(this));

		resendButton = (Button) findViewById(R.id.resend_button);
		resendButton.setOnClickListener(new ResendClickListener(this));
		resendButton.setEnabled(false);
		resendButton
				.setBackgroundResource(R.drawable.readerchoice_frame_disable);

		codeInput = (EditText) findViewById(R.id.code_input);

		hintText = (TextView) findViewById(R.id.hint_text);
		String hint = "已经将验证码发送至手机：";
		SpannableString s = new SpannableString(hint + phone + " ; 请等待,过期时间"
				+ countdownSeconds + "秒");
		// Colors only the phone number: with the 12-character prefix and an 11-digit number, the
		// span is indices 12 to 23.
		s.setSpan(new ForegroundColorSpan(Color.RED), hint.length(),
				hint.length() + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		hintText.setText(s);

		countdownHandler.postDelayed(countdownTask, 1000);

	}

	final void sendCode() {
		progressDialog = ProgressDialog.show(this, "正在请求验证码...", "请等待...", true,
				false);
		new Thread(sendCodeRunnable).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The phone must be read before initViews, which builds the hint from it.
		phone = getIntent().getStringExtra("phone");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_password);
		initViews();
		context = this;
		receiver = new FindFinishReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.dallalio.findpassword.broadcast");
		this.registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without removing the pending tick, the countdown task could still run after the activity
		// is gone.
		countdownHandler.removeCallbacks(countdownTask);
		unregisterReceiver(receiver);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
