/*
 * Shows the static online-service screen and closes it from its return button.
 */
package com.dallalio;

import android.app.Activity;
import android.os.Bundle;

/**
 * Online service: how to reach the service desk.
 */
public class OnlineServiceActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_service);
		findViewById(R.id.online_service_return).setOnClickListener(new OnlineServiceCloseListener(this));
	}
}
