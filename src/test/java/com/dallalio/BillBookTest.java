/*
 * Walks the one-click bill flow from the home grid's bill item through the bill book, the query
 * and pay-all screen, the add screen with its history list, and the delete screen. Each step is
 * checked against BillCommands.State in the server store. The seeded book holds two bills, an
 * electricity account and a telecom account. Helpers chain screens by taking each started intent,
 * checking its class and setting the next activity up from it. waitTimed advances the main
 * looper's clock for the bill list's once-a-second polling, and waitFor is used where no timer is
 * involved.
 */
package com.dallalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.dallalio.request.ServiceItem;

import stubs.server.BillCommands;

/** One-click bills: the bill book, query and pay all, add, re-add from history, delete. */
@RunWith(RobolectricTestRunner.class)
public class BillBookTest extends BillsTestBase {

	private BillCommands.State bills() {
		return server.store().area(BillCommands.State.class);
	}

	/** The user's bill book on the server, as "type:number" entries. */
	private String book() {
		StringBuilder sb = new StringBuilder();
		for (String[] b : bills().book) {
			// Fields 2 and 3 of a book entry are the bill type and number; for example, the seeded
			// book reads "E01001:1000000001 T03001:13300000001".
			sb.append(b[2]).append(':').append(b[3]).append(' ');
		}
		return sb.toString().trim();
	}

	/** Like waitFor, with the main looper's clock running (the bill list polls once a second). */
	private static void waitTimed(Callable<Boolean> cond) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!cond.call()) {
			// This fails after 20 seconds instead of hanging the run when a condition never comes
			// true.
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Each pass moves the looper clock forward 100 ms, so the posted polling runs; a plain
			// idle would not fire delayed messages.
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(10);
		}
	}

	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// The next started activity is consumed, so a second call sees the one after it; the class
		// check makes a wrong screen fail here rather than later.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(type, i).setup().get();
	}

	private static String message(AlertDialog d) {
		return String.valueOf(shadowOf(d).getMessage());
	}

	private static void waitMessage(final String text) throws Exception {
		// The latest dialog can be null or older than the expected one, so the wait compares its
		// text rather than just its presence.
		waitTimed(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& text.equals(message(ShadowAlertDialog.getLatestAlertDialog())));
	}

	/** From the home grid's "bill" item to the bill book, its bills loaded. */
	private BillYiJianHomePageActivity openBook() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.gridMain);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// The item is found by key rather than by position, so the test does not depend on
			// grid order or on which menu items are switched on.
			if ("bill".equals(((ServiceItem) grid.getAdapter().getItem(i)).getKey())) {
				grid.performItemClick(null, i, 0);
			}
		}
		final BillYiJianHomePageActivity book = next(home, BillYiJianHomePageActivity.class);
		final ListView list = (ListView) book.findViewById(R.id.billList);
		// Both the adapter and the app's shared dataList must be set before the book counts as
		// loaded.
		waitFor(() -> list.getAdapter() != null && DallaLioApp.dataList != null);
		assertEquals(2, list.getAdapter().getCount());
		return book;
	}

	/** Queries the book's bills, waits for every row and opens the pay dialog. */
	private BillYiJianMainActivity queryAll(BillYiJianHomePageActivity book) throws Exception {
		book.findViewById(R.id.btnQuery).performClick();
		final BillYiJianMainActivity main = next(book, BillYiJianMainActivity.class);
		// The pay button is enabled only once every row has been answered, so waiting on it means
		// all bills are queried.
		waitTimed(() -> main.payButton.isEnabled());
		main.payButton.performClick();
		return main;
	}

	@Test
	public void queryAndPayAllBills() throws Exception {
		BillYiJianMainActivity main = queryAll(openBook());
		// Row 1 is the telecom account, whose address field carries its current balance of 8.00.
		assertEquals("8.00元", main.bills.get(1).getAddress());
		// electricity owes 85.50 + 60.00, the telecom account takes the first amount offered
		assertEquals("165.5元", ((TextView) main.detailDialog.findViewById(R.id.PayDetailTotalFeeValue)).getText().toString());
		((EditText) main.detailDialog.findViewById(R.id.TxtPassword)).setText("654321");
		main.detailDialog.findViewById(R.id.PayDetailOK).performClick();
		waitMessage("缴费完成");
		assertEquals(0, user().balance.compareTo(new BigDecimal("91.00")));
		assertTrue(bills().arrears.get("E01001.1000000001").isEmpty());
		assertEquals(0, bills().accounts.get("T03001.13300000001").compareTo(new BigDecimal("28.00")));
	}

	@Test
	public void electricityOwingNothingShowsItsBalance() throws Exception {
		// Pointing the first book entry at another electricity number, before the book loads,
		// makes its query return a balance instead of arrears.
		bills().book.get(0)[3] = "1000000002";
		com.dallalio.bill.BillQuery row = queryAll(openBook()).bills.get(0);
		// The row's mobileNo and address fields are shown one after the other, which together make
		// the balance text.
		assertEquals("余额:30.00元", row.getMobileNo() + row.getAddress());
	}

	@Test
	public void wrongPayPasswordPaysNothing() throws Exception {
		BillYiJianMainActivity main = queryAll(openBook());
		((EditText) main.detailDialog.findViewById(R.id.TxtPassword)).setText("111111");
		main.detailDialog.findViewById(R.id.PayDetailOK).performClick();
		// The refusal is shown at once, with no wait, and no payment reaches the server.
		assertEquals("支付密码错误", message(ShadowAlertDialog.getLatestAlertDialog()));
		assertTrue(bills().payments.isEmpty());
	}

	@Test
	public void addBillFromTheBook() throws Exception {
		BillYiJianHomePageActivity book = openBook();
		book.findViewById(R.id.btnFilter_YiJian).performClick();
		BillAddActivity add = next(book, BillAddActivity.class);
		Spinner type = (Spinner) add.findViewById(R.id.type);
		for (int i = 0; i < type.getCount(); i++) {
			// The spinner items are OrderParams whose userId holds the bill type code, so the
			// Unicom type is picked by that code.
			if ("T02001".equals(((com.dallalio.request.OrderParams) type.getItemAtPosition(i)).getUserId())) {
				type.setSelection(i);
			}
		}
		// a mobile number is not a Unicom one: the screen refuses it
		((EditText) add.findViewById(R.id.number)).setText("13800000001");
		// On this screen the clear button submits the new bill.
		add.findViewById(R.id.clear).performClick();
		assertEquals("缴费号码错误！", message(ShadowAlertDialog.getLatestAlertDialog()));
		((EditText) add.findViewById(R.id.number)).setText("13000000001");
		add.findViewById(R.id.clear).performClick();
		waitMessage("添加易键帐单成功");
		// The new bill is appended after the two seeded ones.
		assertEquals("E01001:1000000001 T03001:13300000001 T02001:13000000001", book());
		// the same bill again: the server's refusal is shown, the book stays as it is
		((EditText) add.findViewById(R.id.number)).setText("13000000001");
		add.findViewById(R.id.clear).performClick();
		waitMessage("该账单已存在");
		// Still three entries: the repeated number is refused by the server, not by the screen.
		assertEquals(3, bills().book.size());
	}

	/** From the add screen's history button to the history list, its bills loaded. */
	private BillYiJianHistoryList openHistory() throws Exception {
		BillAddActivity add = Robolectric.buildActivity(BillAddActivity.class).setup().get();
		// On the add screen, the cancel button opens the history list.
		add.findViewById(R.id.cancel).performClick();
		final BillYiJianHistoryList history = next(add, BillYiJianHistoryList.class);
		waitFor(() -> history.listAdapter != null);
		return history;
	}

	@Test
	public void reAddFromHistory() throws Exception {
		BillYiJianHistoryList history = openHistory();
		history.findViewById(R.id.btnConfirm).performClick();
		waitMessage("添加易键帐单成功");
		assertEquals("E01001:1000000001 T03001:13300000001 W01001:2000000001", book());
		assertTrue(bills().history.isEmpty());
	}

	@Test
	public void reAddOfABillGoneFromHistoryShowsTheRefusal() throws Exception {
		BillYiJianHistoryList history = openHistory();
		// The entry is removed on the server after the list has loaded, so the screen still offers
		// it and the server's refusal is what shows.
		bills().history.remove(0);
		history.findViewById(R.id.btnConfirm).performClick();
		waitMessage("没有该账单");
	}

	@Test
	public void deleteBills() throws Exception {
		BillYiJianHomePageActivity book = openBook();
		book.findViewById(R.id.btnModifyBill).performClick();
		final BillModifyActivity modify = next(book, BillModifyActivity.class);
		waitFor(() -> modify.adapter != null);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// The back button on this screen deletes the bills, after a confirmation dialog.
		modify.findViewById(R.id.back).performClick();
		confirm(nextDialog(before));
		waitFor(() -> bills().book.isEmpty());
		// The two deleted bills join the history, which then holds three entries.
		assertEquals(3, bills().history.size());
		waitFor(() -> modify.billStore.bills.isEmpty());
		// With no bills left, the delete button is disabled.
		assertFalse(modify.findViewById(R.id.back).isEnabled());
	}
}
