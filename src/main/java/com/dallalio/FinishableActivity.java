package com.dallalio;

import android.app.Activity;
import android.os.Bundle;

public class FinishableActivity extends Activity {

	/**
	 * This static flag is shared by every subclass, so any instance that resumes while it is true
	 * finishes. A newly created instance resets it.
	 */
	public static boolean shouldFinish = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shouldFinish = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (shouldFinish) {
			finish();
		}
	}
}
