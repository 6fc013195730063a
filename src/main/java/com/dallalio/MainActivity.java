/*
 * Home tab. Each resume, while logged in, shows the user name and starts two worker threads: one
 * runs ServerRequestRunnable, the other BalanceRequestRunnable. Four handlers receive their
 * replies and the sign-in results. Two broadcast receivers, registered in onCreate and removed in
 * onDestroy, react to the balance and refresh actions sent by other screens. The ad banner,
 * sign-in and share buttons, and the service grid are wired once at creation.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformActionListener;

import com.dallalio.commonviews.AdBanner;

/**
 * Home screen: the user's name, dealer balance and cash ticket, the ad banner, sign-in and share
 * buttons over the service grid.
 */
public class MainActivity extends Activity {

	int actionCode;
	ProgressDialog progressDialog;
	Context context;
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	MenuAdapter gridAdapter;
	Thread thread;
	/**
	 * Built with this at field initialisation, so one runnable instance is reused for every query
	 * thread started in onResume.
	 */
	Runnable queryRunnable = new ServerRequestRunnable(this);
	Handler signHandler = new SignInHandler(this);
	Handler messageHandler = new OnlineCheckHandler(this);
	Handler updateHandler = new CashTicketHandler(this);
	Handler dealerBalanceHandler = new BalanceHandler(this);
	/**
	 * Distinct what codes 1 to 4: one for sign-in and one each for a completed, failed or
	 * cancelled share.
	 */
	int signInWhat = 1;
	int shareCompleteWhat = 2;
	int shareErrorWhat = 3;
	int shareCancelWhat = 4;
	PlatformActionListener shareListener = new ShareActionListener(this);
	private BalanceReceiver balanceReceiver;
	private ListRefreshReceiver refreshReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = this;
		firstText = (TextView) findViewById(R.id.main_username);
		secondText = (TextView) findViewById(R.id.main_balance);
		thirdText = (TextView) findViewById(R.id.cash_ticket);
		findViewById(R.id.signup).setOnClickListener(new SignInClickListener(this));
		findViewById(R.id.share).setOnClickListener(new ServerTimeClickListener(this));
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The banner is as wide as the screen and a third as tall. For example, a 1080-pixel-wide
		// display gives a 360-pixel banner.
		AdBanner banner = new AdBanner(this, metrics.widthPixels, metrics.widthPixels / 3);
		((ViewGroup) findViewById(R.id.ad_pic_group)).addView(banner.getRootView());
		GridView grid = (GridView) findViewById(R.id.gridMain);
		gridAdapter = new MenuAdapter(this);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new ServiceItemClickListener(this));
		balanceReceiver = new BalanceReceiver(this);
		// MobileActivity.sendBalanceRefresh broadcasts this same action, so a recharge there
		// reaches balanceReceiver here.
		registerReceiver(balanceReceiver, new IntentFilter("com.nimweb.feeton.balance"));
		refreshReceiver = new ListRefreshReceiver(this);
		registerReceiver(refreshReceiver, new IntentFilter("com.nimweb.feeton.refresh"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Logged-out users get no name and no requests. A logged-in user gets fresh requests on
		// every return to this tab, not only on first creation.
		if (DallaLioApp.getInstance().isLoggedIn()) {
			firstText.setText(DallaLioApp.getInstance().getUserInfo().getUserName());
			// thread keeps only the latest query thread. The balance thread is started without a
			// reference.
			thread = new Thread(queryRunnable);
			thread.start();
			new Thread(new BalanceRequestRunnable(this)).start();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes on to the tab host, which asks before leaving.
		return false;
	}

	@Override
	protected void onDestroy() {
		// Both receivers are unregistered here because they were registered in onCreate. Moving
		// either registration requires moving its unregistration to match.
		unregisterReceiver(balanceReceiver);
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}
}
