/*
 * Shows a scanned web address and offers two buttons: one closes this screen, and the other hands
 * the address to the system viewer.
 */
package com.dallalio.qrcodescan.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.dallalio.FinishableActivity;
import com.dallalio.R;

public class DownLoadClientActivity extends FinishableActivity {

	private TextView messageView;
	private Button closeButton;
	private Button openButton;
	/**
	 * DownLoadOpenListener reads this when the open button is pressed, so it must hold the address
	 * set in onCreate.
	 */
	String url = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.down_load_client);
		
		Intent intent = getIntent();
		// ScanResultHandler puts the whole scanned text under "msg" before it starts this screen.
		url = intent.getStringExtra("msg");
		messageView = (TextView) findViewById(R.id.down_load_url);
		messageView.setText(url);
		
		closeButton = (Button) findViewById(R.id.button1);
		closeButton.setOnClickListener(new DownLoadCloseListener(this));
		
		openButton = (Button) findViewById(R.id.open_button);
		openButton.setOnClickListener(new DownLoadOpenListener(this));
	}
}
