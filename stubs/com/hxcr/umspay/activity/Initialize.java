package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

import com.hxcr.umspay.b.a_2;

/**
 * Stand-in for the UMS top-up pay SDK's pay screen: takes the order ("xml" extra:
 * merchant|order|trans|charge code), leaves the result with a_2 (unpaid unless a test set paid) and
 * closes.
 */
public class Initialize extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a_2.finishFrom(getIntent().getStringExtra("xml"));
		finish();
	}
}
