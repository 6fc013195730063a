package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

/**
 * Home screen: the user's name and balances over the service grid.
 */
public class MainActivity extends Activity {

	int actionCode;
	ProgressDialog progressDialog;
	Context context;
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	MenuAdapter gridAdapter;
	private ListRefreshReceiver refreshReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = this;
		firstText = (TextView) findViewById(R.id.main_username);
		secondText = (TextView) findViewById(R.id.main_balance);
		thirdText = (TextView) findViewById(R.id.cash_ticket);
		GridView grid = (GridView) findViewById(R.id.gridMain);
		gridAdapter = new MenuAdapter(this);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new ServiceItemClickListener(this));
		refreshReceiver = new ListRefreshReceiver(this);
		registerReceiver(refreshReceiver, new IntentFilter("com.nimweb.feeton.refresh"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}
}
