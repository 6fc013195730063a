/*
 * Lottery hall screen. onCreate initialises AppManager and restores its configuration from the
 * intent extras, then wires the list and header buttons. Each onResume sends two requests (types 1
 * and 5) and starts a one-second Timer, which onPause cancels. Replies arrive on a network thread
 * through updateHall and showAdvert, and both move the UI work onto the main thread.
 */
package com.dallalio.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dallalio.AppConfig;
import com.dallalio.AppManager;
import com.dallalio.FinishableActivity;
import com.dallalio.R;
import com.dallalio.ViewUtils;
import com.dallalio.order.DrawInfo;
import com.dallalio.request2.LotteryInfoRequest;

import java.util.Timer;

/**
 * Lottery hall: current draws of every lottery with their count-downs, the advert, and the
 * header buttons leading to rules, syndicates, purchase history and draw results.
 */
public class HallActivity extends FinishableActivity {
	ListView listView;
	View drawerView;
	TextView contentView;
	String htmlText;
	String notifyText;
	/**
	 * HallRefreshTask's timer ticks are meant to reach this handler, which belongs to the main
	 * thread.
	 */
	Handler timerHandler = new HallRefreshHandler(this);
	Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hall);
		AppManager.getInstance().init(this);
		// Configuration must be restored before any request is built, because newRequest copies
		// its header, duration and sign from this config.
		AppManager.getInstance().getConfig().restoreState(getIntent().getExtras());
		listView = (ListView) findViewById(R.id.hall_list);
		drawerView = findViewById(R.id.hall_drawer);
		contentView = (TextView) findViewById(R.id.hall_advert);
		// The adapter starts with no data. updateHall supplies the draws once the type-1 reply
		// arrives.
		HallAdapter adapter = new HallAdapter(this, null);
		adapter.setListener(new HallHolder(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HallItemClickListener(this));
		// One listener instance serves all five header buttons, so it must tell them apart by view
		// id.
		HallButtonListener listener = new HallButtonListener(this);
		ViewUtils.setOnClickListener(this, R.id.back_button, listener);
		ViewUtils.setOnClickListener(this, R.id.hall_rule_button, listener);
		ViewUtils.setOnClickListener(this, R.id.hall_partner_button, listener);
		ViewUtils.setOnClickListener(this, R.id.hall_history_button, listener);
		ViewUtils.setOnClickListener(this, R.id.hall_awards_button, listener);
		ViewUtils.setOnClickListener(this, R.id.hall_menu_button, new HallToggleListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both requests are sent on every resume, so returning to the screen refreshes the draws
		// and the advert.
		AppManager.getInstance().getStorage().sendRequest(1, newRequest(), new HallRequestListener(this), null);
		AppManager.getInstance().getStorage().sendRequest(5, newRequest(), new HallCallback(this), null);
		timer = new Timer();
		// The task first runs one second after resume and then every second, which drives the
		// count-downs.
		timer.schedule(new HallRefreshTask(this), 1000, 1000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (timer != null) {
			// A cancelled Timer cannot be scheduled again, so it is dropped here and onResume
			// creates a new one.
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Builds a fresh request on each call, so the two requests in onResume do not share one
	 * object. The timestamp is taken at build time.
	 */
	LotteryInfoRequest newRequest() {
		LotteryInfoRequest request = new LotteryInfoRequest();
		request.copyHeadFrom(AppManager.getInstance().getConfig().getRequest());
		request.timestamp = AppConfig.currentTime();
		request.ts = AppManager.getInstance().getConfig().getDuration();
		request.sign = AppManager.getInstance().getConfig().getSign();
		return request;
	}

	/** Called on the network thread with the reply's draws. */
	void updateHall(DrawInfo[] dates) {
		// The draws are applied on the UI thread, because list views must not be changed from the
		// network thread.
		runOnUiThread(new HallDataRunnable(this, dates));
	}

	/** Called on the network thread with the first advert's text. */
	void showAdvert(String text) {
		// notifyText is set on the calling network thread before the UI update is queued.
		notifyText = text;
		runOnUiThread(new HallHtmlUpdateTask(this, text));
	}
}
