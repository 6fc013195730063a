/*
 * Feedback screen. The submit button hands the text to ProposeSubmitTask, and ProposeResultHandler
 * receives the server's answer. clearInput empties the text box.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

/**
 * Feedback: the user's opinion sent to the server (ADDOPINION).
 */
public class ProposeActivity extends Activity {

	EditText contentInput;
	ProgressDialog progressDialog;
	/**
	 * Created once with this, so every submission reuses the same runnable.
	 */
	Runnable submitRunnable = new ProposeSubmitTask(this);
	Handler submitHandler = new ProposeResultHandler(this);
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_propose);
		context = this;
		contentInput = (EditText) findViewById(R.id.propose_text);
		findViewById(R.id.propose_ok).setOnClickListener(new ProposeSubmitClickListener(this));
		findViewById(R.id.propose_return).setOnClickListener(new ProposeCloseListener(this));
	}

	/**
	 * Empties the feedback text so the same opinion is not sent twice by accident.
	 */
	void clearInput() {
		contentInput.setText("");
	}
}
