/*
 * Shared helpers for the lottery activity tests. start() logs a session in, runs a LotteryServer
 * on that session's store and repoints ApiUrls at it; stop() shuts both down, so start must run
 * before any screen helper and stop after them. The static session and server fields carry that
 * state between the two calls. await, click and next drive Robolectric screens, and await keeps
 * idling the main looper because replies arrive on other threads. openHall and pickAndOpenBuy
 * chain these from the home grid to the hall and then to the buy screen, and pay submits a
 * password and returns the reply dialog's message.
 */
package com.dallalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dallalio.PersonalSession;
import com.dallalio.MainActivity;
import com.dallalio.R;
import com.dallalio.network.ApiUrls;
import com.dallalio.request.ServiceItem;
import com.dallalio.util.PrefsUtil;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import stubs.lottery.LotteryServer;

/** Starts the lottery server stand-in and points the app at it; helpers to drive screens. */
class LotteryTestSupport {
	/**
	 * Written by start and read by stop; being static, only one session and server pair exists at
	 * a time.
	 */
	static PersonalSession session;
	static LotteryServer server;

	/** Logs user 1001 in through LoginActivity (S1 stand-in) and starts the lottery server on its accounts. */
	static LotteryServer start() throws Exception {
		session = new PersonalSession().login();
		// Port 0 lets the system pick a free port, and the lottery server shares the logged-in
		// session's data store, so both see the same accounts.
		server = new LotteryServer(0, session.server.store());
		server.start();
		// getPort is read only after start, so the host carries the port the system actually
		// chose.
		ApiUrls.host = "127.0.0.1:" + server.getPort();
		// Resets the private static urlCache of ApiUrls to null by reflection once the host has
		// changed.
		java.lang.reflect.Field cache = ApiUrls.class.getDeclaredField("urlCache");
		cache.setAccessible(true);
		cache.set(null, null);
		return server;
	}

	/**
	 * Stops the lottery server before the session; both fields are set only by start, so start
	 * must have run first.
	 */
	static void stop() {
		server.stop();
		session.stop();
	}

	/** Runs the main looper until the condition holds (network replies come on other threads). */
	static void await(Callable<Boolean> condition) throws Exception {
		// 10-second deadline; each pass idles the main looper before checking, so posted callbacks
		// run before the condition is read.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (condition.call()) return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	static void click(Activity a, int id) {
		click(a.getWindow().getDecorView(), id);
	}

	static void click(View parent, int id) {
		View v = parent.findViewById(id);
		// Fails with the id's resource entry name when the view is missing or not shown, so a
		// hidden button is reported instead of clicked.
		assertTrue("no view " + parent.getResources().getResourceEntryName(id), v != null && v.isShown());
		v.performClick();
		// Runs the work the click posted before the caller continues.
		ShadowLooper.idleMainLooper();
	}

	/** Starts the next activity the given one started, with that intent. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the intent, so a second call for the same start finds
		// nothing.
		Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
		assertTrue("no " + type.getSimpleName() + " started", intent != null && intent.getComponent().getClassName().equals(type.getName()));
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** A logged-in user taps the home grid's lottery item (ServiceItemClickListener puts the extras). */
	static HallActivity openHall() throws Exception {
		// Switches the lottery item on in preferences so the home grid lists it.
		PrefsUtil.putString("lottery", "true");
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.gridMain);
		int item = 0;
		while (!((ServiceItem) grid.getAdapter().getItem(item)).getKey().equals("lottery")) item++;
		grid.performItemClick(grid.getAdapter().getView(item, null, grid), item, item);
		Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
		assertEquals("1001", intent.getStringExtra("userid"));
		final HallActivity hall = Robolectric.buildActivity(HallActivity.class, intent).setup().get();
		// Waits until the hall's adapter reports 9 rows.
		await(() -> hall.listView.getAdapter().getCount() == 9);
		return hall;
	}

	/** Hall -> 双色球, 7 red + 1 blue (7 bets), buy for 2 issues at 2 times with the pay password. */
	static LotteryBuyActivity pickAndOpenBuy() throws Exception {
		HallActivity hall = openHall();
		HallAdapter adapter = (HallAdapter) hall.listView.getAdapter();
		int row = 0;
		while (adapter.getItemAt(row).lotteryId != 11) row++;
		hall.listView.performItemClick(adapter.getView(row, null, hall.listView), row, 0);
		LotteryActivity11 game = next(hall, LotteryActivity11.class);
		// Red cells 0, 3, …, 18 give the numbers 01 04 07 10 13 16 19 checked on the buy screen,
		// and blue cell 4 is shown as 05.
		for (int i = 0; i < 7; i++) LotteryGamesTest.tap(game.redGrid, i * 3);
		LotteryGamesTest.tap(game.blueGrid, 4);
		// The expected total is 7 bets for 14, which is 2 per bet.
		assertEquals("共7注14元", ((TextView) game.findViewById(R.id.total_text)).getText().toString());
		click(game, R.id.lottery_button_confirm);
		LotteryBuyActivity buy = next(game, LotteryBuyActivity.class);
		// Non-breaking spaces are turned into plain spaces before comparing.
		assertEquals("复式 01 04 07 10 13 16 19  +  05", ((TextView) buy.betListView.getAdapter().getView(0, null, buy.betListView)
				.findViewById(R.id.textInput)).getText().toString().replace('\u00a0', ' '));
		return buy;
	}

	static String pay(LotteryBuyActivity buy, String password) throws Exception {
		// Keeps the current latest dialog so the wait below waits for a different one, not the one
		// already on screen.
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		click(buy, R.id.btnPay);
		((EditText) buy.findViewById(R.id.dialog_password)).setText(password);
		// After confirming, waits for a new alert dialog, then returns its message as the purchase
		// outcome.
		click(buy, R.id.confirm);
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return Shadows.shadowOf(dialog).getMessage().toString();
	}
}
