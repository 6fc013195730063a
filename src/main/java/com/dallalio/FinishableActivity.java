package com.dallalio;

import android.app.Activity;

public class FinishableActivity extends Activity {

	/**
	 * This static flag is shared by every subclass, so any instance that resumes while it is true
	 * finishes. Nothing here resets it.
	 */
	public static boolean shouldFinish = false;

	@Override
	protected void onResume() {
		super.onResume();
		if (shouldFinish) {
			finish();
		}
	}
}
