/*
 * Builds the about screen and wires its close, rate, feedback and update rows to click listeners
 * that each receive this activity. A receiver for the version-check broadcast is registered in
 * onCreate and unregistered in onDestroy, so the two calls must stay paired. The helper, callback,
 * versionText and progressDialog fields are package-visible so those collaborators can reach them.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallalio.util.DataHelper;
import com.dallalio.util.DownloadCallback;

public class AboutActivity extends Activity{

	DataHelper helper;
	DownloadCallback callback = new AboutCallback(this);
	private Button backButton;
	TextView versionText;
	private LinearLayout updateLayout;
	AboutVersionReceiver statusReceiver;
	private LinearLayout feedbackLayout;
	private LinearLayout rateLayout;
	ProgressDialog progressDialog;
	
	@Override
	protected void onDestroy() {
		// Unregistering here matches the registration in onCreate, so the receiver stops getting
		// version-check broadcasts once the screen is gone.
		unregisterReceiver(statusReceiver);
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		versionText = (TextView) findViewById(R.id.version);
		// The receiver is built from this activity and stored in a field before registering, so
		// onDestroy can unregister the same instance.
		statusReceiver = new AboutVersionReceiver(this);
		IntentFilter flushedFilter = new IntentFilter();
		flushedFilter.addAction("com.nimweb.feeton.check");
		registerReceiver(statusReceiver, flushedFilter);
		backButton = (Button) findViewById(R.id.about_close);
		backButton.setOnClickListener(new AboutCloseClickListener(this));
		rateLayout = (LinearLayout) findViewById(R.id.update_rate);
		rateLayout.setOnClickListener(new TermsClickListener(this));
		feedbackLayout = (LinearLayout) findViewById(R.id.about_feedback);
		feedbackLayout.setOnClickListener(new AboutSecretClickListener(this));
		updateLayout = (LinearLayout) findViewById(R.id.about_update);
		updateLayout.setOnClickListener(new AboutUpdateClickListener(this));
	}
}
