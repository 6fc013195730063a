/*
 * Runs Robolectric tests of the air-ticket screens against a BusinessServer on loopback port 8099.
 * Each test starts the server and puts a user record straight into DallaLioApp, with no login
 * request. Each screen is built from the intent the previous screen started. The main looper is
 * polled until replies from the app's worker threads arrive. Afterwards the server's Store is read
 * to check balances and saved orders. startServer, waitFor, fromHomeGrid, next and touchW are
 * static so GameTest can reuse them.
 */
package com.dallalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallalio.bill.FullBillRecord;

import stubs.server.BusinessServer;
import stubs.server.FlightCommands;
import stubs.server.Store;

/** Air tickets against the S1 stand-in: city table and pick, one-way and round trip booking and paying, error replies. */
@RunWith(RobolectricTestRunner.class)
public class FlightTest {
	/**
	 * Created in start() and stopped in stop(). Tests seed and read its store directly.
	 */
	private BusinessServer server;

	@Before
	public void start() throws Exception {
		// The server has to exist first, because login() reads the user from its store.
		server = startServer();
		login("1001");
	}

	/** The S1 stand-in on the app's port 8099, waiting while another process on this machine holds it. */
	static BusinessServer startServer() throws Exception {
		// Retries for up to 180 s. A BindException after the deadline fails the test with "port
		// 8099 busy".
		long end = System.currentTimeMillis() + 180000;
		while (true) {
			// Each attempt builds a new BusinessServer, and an instance that failed to bind is
			// simply dropped.
			BusinessServer s = new BusinessServer(8099);
			try {
				s.start();
				return s;
			} catch (java.net.BindException e) {
				assertTrue("port 8099 busy", System.currentTimeMillis() < end);
				// The sleep runs only after a failed bind, so a free port starts the server at
				// once.
				Thread.sleep(500);
			}
		}
	}

	@After
	public void stop() {
		// The app's threads are settled while the server is still listening, and only then is the
		// server stopped.
		com.dallalio.Settle.appThreads();
		server.stop();
	}

	/** The user record as the login reply leaves it. */
	private void login(String userId) {
		// The record's fields are filled exactly as the app reads them: the name goes into
		// balanceAmount and the balance into queueNo. The balance is copied when login() runs. A
		// test that later changes the store's balance changes only the server side, and queueNo
		// keeps the earlier value.
		Store.User u = server.store().user(userId);
		FullBillRecord r = new FullBillRecord();
		r.setAccountNo(u.userId);
		r.setCustomerId(u.userId);
		r.setBalanceAmount(u.name);
		r.setRuleCode("3");
		// toPlainString keeps the text free of exponent form, so a value such as 5E+3 is written
		// as "5000".
		r.setQueueNo(u.balance.toPlainString());
		DallaLioApp.getInstance().setUserInfo(r);
		DallaLioApp.getInstance().setLoggedIn(true);
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		// The condition is checked before each round, so one that already holds returns at once.
		// Otherwise each round runs the messages posted to the main looper, then sleeps 10 ms so
		// worker threads can progress, for up to 15 s. Exceptions thrown by the condition
		// propagate to the test.
		long end = System.currentTimeMillis() + 15000;
		while (!done.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
	}

	private static String text(Activity a, int id) {
		// Throws ClassCastException if the id is not a TextView, and NullPointerException if the
		// view is absent.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private FlightMainActivity openMain() throws Exception {
		FlightMainActivity main = Robolectric.buildActivity(FlightMainActivity.class).setup().get();
		// The main screen fills businessCache (the city table) asynchronously. City picks and
		// searches depend on it being loaded.
		waitFor(() -> DallaLioApp.getInstance().businessCache != null);
		return main;
	}

	/** Taps the home grid item with the key and returns the screen it starts (the app's own entry). */
	static <T extends Activity> T fromHomeGrid(String key, Class<T> type) {
		// The home grid's adapter is scanned for the ServiceItem with this key. The click passes a
		// null view, with position and id both set to the index.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		android.widget.GridView grid = (android.widget.GridView) home.findViewById(R.id.gridMain);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((com.dallalio.request.ServiceItem) grid.getAdapter().getItem(i)).getKey().equals(key)) {
				grid.performItemClick(null, i, i);
				return next(home, type);
			}
		}
		// Reached only when no grid item has the key.
		throw new AssertionError("no grid item " + key);
	}

	/** Starts the activity the given one started last, from its intent. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent from the queue, so the next call returns the
		// activity started after it. Passing the intent to buildActivity delivers its extras to
		// the new screen.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(type, i).setup().get();
	}

	/** Searches from the given cities and waits for the outbound list. */
	private FlightListActivity search(FlightMainActivity main, String from, String to) throws Exception {
		// The city texts are set directly, which skips the picker.
		main.fromCityButton.setText(from);
		main.toCityButton.setText(to);
		main.findViewById(R.id.Button12).performClick();
		// peekNextStartedActivity does not remove the intent, so next() can still take it below.
		waitFor(() -> !main.progressDialog.isShowing() && shadowOf(main).peekNextStartedActivity() != null);
		return next(main, FlightListActivity.class);
	}

	/** Touches the W slot of an A-Z side bar (28 slots: search, A-Z, #). */
	static void touchW(android.view.View bar) {
		// Lays the bar out at 30×280 px, so each of the 28 slots is 10 px tall. With search at
		// slot 0 and A at slot 1, W is slot 23. y = 23·10+5 = 235 is the middle of that slot. Only
		// ACTION_DOWN is sent.
		bar.measure(MeasureSpec.makeMeasureSpec(30, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(280, MeasureSpec.EXACTLY));
		bar.layout(0, 0, 30, 280);
		long t = SystemClock.uptimeMillis();
		bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 23 * 10 + 5, 0));
	}

	private static void clickRow(ListView list, int pos) {
		// The row view is made fresh by the adapter (null convertView) and is not attached. The id
		// passed is the position.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
	}

	/** Picks a cabin of a leg through the seat screen. */
	private static void pickCabin(FlightOrderActivity order, int button, int requestCode, int row) {
		order.findViewById(button).performClick();
		// The seat screen's result is handed back with the same intent, which is how the order
		// screen gets its request code. The row selects a cabin, e.g. row 1 gives ￥4000 on the
		// outbound CA1234.
		Intent i = shadowOf(order).getNextStartedActivityForResult().intent;
		FlightSeatSelectActivity seats = Robolectric.buildActivity(FlightSeatSelectActivity.class, i).setup().get();
		clickRow((ListView) seats.findViewById(R.id.listView_duokong), row);
		shadowOf(order).receiveResult(i, shadowOf(seats).getResultCode(), shadowOf(seats).getResultIntent());
	}

	private static void addPassenger(FlightOrderActivity order, int type, String name) {
		// The type is a Spinner position. The round-trip test uses 1 for the child.
		order.findViewById(R.id.h04).performClick();
		Intent i = shadowOf(order).getNextStartedActivityForResult().intent;
		// The ID number is 17 fixed digits plus the type digit. Two passengers of the same type
		// therefore get the same number.
		FlightCustomerActivity form = Robolectric.buildActivity(FlightCustomerActivity.class, i).setup().get();
		((Spinner) form.findViewById(R.id.Spinner01)).setSelection(type);
		((EditText) form.findViewById(R.id.EditText01)).setText(name);
		((EditText) form.findViewById(R.id.EditText02)).setText("65010219800101001" + type);
		form.findViewById(R.id.flight_customer_btn_ok).performClick();
		shadowOf(order).receiveResult(i, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
	}

	/** Fills the contact, books, and waits for the last dialog of the save-then-pay chain. */
	private static AlertDialog book(FlightOrderActivity order) throws Exception {
		((EditText) order.findViewById(R.id.name2)).setText("张三");
		((EditText) order.findViewById(R.id.phoneInput)).setText("13800000001");
		// The submit button saves the order and then pays.
		order.findViewById(R.id.shuangengxuka00).performClick();
		// Any latest alert ends the wait. Callers that already saw an alert call
		// ShadowAlertDialog.reset() first, as errorRepliesAreShown does, so the earlier dialog is
		// not returned.
		waitFor(() -> !order.loadingDialog.isShowing() && ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void sideBarTouchOnAnEmptyCityListIsIgnored() {
		// Set before the picker is built, so its list is empty. The test passes if the side-bar
		// touch does not throw.
		DallaLioApp.getInstance().businessCache = new java.util.ArrayList();
		AirCitySelectActivity pick = Robolectric.buildActivity(AirCitySelectActivity.class, new Intent().putExtra("Type", "Departure")).setup().get();
		touchW(pick.findViewById(R.id.air_city_side_bar));
	}

	@Test
	public void cityTableLoadsAndPickerReturnsTheFilteredCity() throws Exception {
		FlightMainActivity main = openMain();
		assertEquals(4, DallaLioApp.getInstance().businessCache.size());
		main.findViewById(R.id.air_main_departure_city).performClick();
		Intent i = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals("Departure", i.getStringExtra("Type"));
		AirCitySelectActivity pick = Robolectric.buildActivity(AirCitySelectActivity.class, i).setup().get();
		ListView list = (ListView) pick.findViewById(R.id.air_city_list);
		// A-Z side bar: a touch on the W slot scrolls to 乌鲁木齐, the 4th city sorted by index letter
		touchW(pick.findViewById(R.id.air_city_side_bar));
		// Position 3 is the selection the W touch must produce.
		assertEquals(3, list.getSelectedItemPosition());
		// pinyin filter
		((EditText) pick.findViewById(R.id.air_city_in)).setText("wlm");
		// The test expects no match for the initials "wlm" but one match for "wu".
		assertEquals(0, list.getAdapter().getCount());
		((EditText) pick.findViewById(R.id.air_city_in)).setText("wu");
		assertEquals(1, list.getAdapter().getCount());
		clickRow(list, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
		// Delivers the picker's result under the intent main started it with.
		shadowOf(main).receiveResult(i, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
		assertEquals("乌鲁木齐", main.fromCityButton.getText().toString());
		// the switch button swaps the two cities
		main.toCityButton.setText("北京");
		main.findViewById(R.id.air_main_switch).performClick();
		assertEquals("北京", main.fromCityButton.getText().toString());
	}

	@Test
	public void oneWayBookingIsSavedAndPaidFromTheBalance() throws Exception {
		// Only the server's balance changes. The app-side record keeps the value from login().
		server.store().user("1001").balance = new BigDecimal("5000");
		FlightMainActivity main = fromHomeGrid("air", FlightMainActivity.class);
		waitFor(() -> DallaLioApp.getInstance().businessCache != null);
		FlightListActivity flights = search(main, "乌鲁木齐", "北京");
		ListView list = (ListView) flights.findViewById(R.id.ListView01);
		assertEquals(2, list.getAdapter().getCount());
		clickRow(list, 0);
		FlightOrderActivity order = next(flights, FlightOrderActivity.class);
		assertEquals("CA1234", text(order, R.id.quyeshi3));
		assertEquals("中国国际航空", text(order, R.id.quyeshi2));
		// The return-leg block stays hidden on a one-way order.
		assertEquals(View_GONE, order.findViewById(R.id.hangciyou2).getVisibility());
		assertEquals("不得签转；变更收取10%手续费；退票收取20%手续费。", text(order, R.id.quheji1));
		pickCabin(order, R.id.dengjiren, 3, 1);
		assertEquals("￥4000", text(order, R.id.san5));
		assertEquals("可以签转；免费变更；退票收取5%手续费。", text(order, R.id.quheji1));
		addPassenger(order, 0, "张三");
		// Fare plus 50 plus 60, as in the round-trip breakdown: 4000+50+60 = 4110.
		assertEquals("4110.0", text(order, R.id.fan3));
		AlertDialog done = book(order);
		assertEquals("机票预订成功", shadowOf(done).getMessage().toString());
		// 5000 − 4110 = 890.
		assertEquals(0, new BigDecimal("890").compareTo(server.store().user("1001").balance));
		FlightCommands.Order saved = server.store().area(FlightCommands.State.class).orders.get(0);
		assertTrue(saved.paid);
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Confirming the success dialog closes the order screen.
		assertTrue(order.isFinishing());
	}

	@Test
	public void roundTripBooksBothLegsWithChildFares() throws Exception {
		server.store().user("1001").balance = new BigDecimal("10000");
		FlightMainActivity main = openMain();
		main.findViewById(R.id.Button_round).performClick();
		FlightListActivity out = search(main, "乌鲁木齐", "北京");
		clickRow((ListView) out.findViewById(R.id.ListView01), 0);
		// In round-trip mode, choosing the outbound flight opens the return list rather than the
		// order screen.
		FlightReturnListActivity back = next(out, FlightReturnListActivity.class);
		ListView list = (ListView) back.findViewById(R.id.listView_tongjiX);
		assertEquals(1, list.getAdapter().getCount());
		// The return list reacts to clicks on the row view itself, so the row is clicked directly
		// rather than through performItemClick.
		list.getAdapter().getView(0, null, list).performClick();
		FlightOrderActivity order = next(back, FlightOrderActivity.class);
		assertEquals("CA1235", text(order, R.id.fanchengshi3));
		pickCabin(order, R.id.air_order_return_select, 4, 1);
		assertEquals("￥3000", text(order, R.id.san51));
		addPassenger(order, 0, "张三");
		addPassenger(order, 1, "张小");
		addPassenger(order, 0, "王五");
		((Button) ((android.widget.LinearLayout) order.findViewById(R.id.t_duokong)).getChildAt(2).findViewById(R.id.h24)).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// out Y: 1500+50+60 and child (2000+60)/2; back C: 3000+50+60 and child 1030
		assertEquals("6780.0", text(order, R.id.fan3));
		AlertDialog done = book(order);
		assertEquals("机票预订成功", shadowOf(done).getMessage().toString());
		// 10000 − 6780 = 3220.
		assertEquals(0, new BigDecimal("3220").compareTo(server.store().user("1001").balance));
		// Two passengers remain after the removal.
		assertEquals(2, server.store().area(FlightCommands.State.class).orders.get(0).passengers);
	}

	@Test
	public void errorRepliesAreShown() throws Exception {
		// Replaces the 1001 record set in start().
		login("1002"); // balance 0
		FlightMainActivity main = openMain();
		main.fromCityButton.setText("乌鲁木齐");
		main.toCityButton.setText("上海");
		main.findViewById(R.id.Button12).performClick();
		// The progress dialog is itself an AlertDialog, so the wait is for a newer one.
		waitFor(() -> !main.progressDialog.isShowing() && ShadowAlertDialog.getLatestAlertDialog() != main.progressDialog);
		assertEquals("抱歉，没有查询到航班信息", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Forgets earlier dialogs so later lookups see only new ones.
		ShadowAlertDialog.reset();
		FlightListActivity flights = search(main, "北京", "上海");
		clickRow((ListView) flights.findViewById(R.id.ListView01), 0);
		FlightOrderActivity order = next(flights, FlightOrderActivity.class);
		order.findViewById(R.id.shuangengxuka00).performClick();
		// The missing-passenger check shows its dialog synchronously, so no wait is needed.
		assertEquals("请填写登机人", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		addPassenger(order, 0, "李四");
		ShadowAlertDialog.reset();
		AlertDialog failed = book(order);
		assertEquals("余额不足", shadowOf(failed).getMessage().toString());
		// orders.get(0) throws when nothing was saved, so this confirms the order is stored even
		// though payment fails.
		assertNotNull(server.store().area(FlightCommands.State.class).orders.get(0));
		// The failed payment leaves the zero balance untouched.
		assertEquals(0, BigDecimal.ZERO.compareTo(server.store().user("1002").balance));
	}

	private static final int View_GONE = android.view.View.GONE;
}
