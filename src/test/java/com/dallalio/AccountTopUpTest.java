/*
 * Drives the account screen's top-up from the amount field through the pay SDK's Initialize screen
 * and back to the shown balance, checks the amount limits, and pays a waiting order from the
 * recharge history by card through a CardGateway. Balances are read from the same server store
 * that the merchant setup and the gateway use. The starting balance is 256.50, so a paid 100 gives
 * 356.50 and a paid 20 gives 276.50. Teardown stops the gateway only when a test started one, and
 * it sets the paid flag back to false so the next test's payment stays unpaid unless that test
 * sets it.
 */
package com.dallalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import com.dallanex.creditcard.android.DallanexActivity;
import com.hxcr.umspay.activity.Initialize;
import com.hxcr.umspay.b.a_2;

import stubs.cardgateway.CardGateway;
import stubs.server.TopUpCommands;

/** Account top-up through the UMS pay stand-in, the 500 limit, and the recharge history. */
@RunWith(RobolectricTestRunner.class)
public class AccountTopUpTest extends BillsTestBase {
	private CardGateway gateway;

	@Before
	public void merchant() {
		a_2.setMerchant(server.store());
	}

	@After
	public void unpaid() {
		// This runs first, so app threads are settled before the gateway they may call is stopped.
		com.dallalio.Settle.appThreads();
		if (gateway != null) {
			gateway.stop();
		}
		a_2.setPaid(false);
		a_2.f();
	}

	/** Orders amount, lets the pay SDK stand-in answer and returns to the account screen. */
	private ActivityController<AccountActivity> topUp(String amount) throws Exception {
		ActivityController<AccountActivity> c = Robolectric.buildActivity(AccountActivity.class).setup();
		final AccountActivity a = c.get();
		((EditText) a.findViewById(R.id.account_amount)).setText(amount);
		a.findViewById(R.id.account_submit).performClick();
		// The submit click starts the payment from a background path, so the test waits until an
		// activity for result has been started instead of reading it at once.
		waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		Intent pay = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Initialize.class.getName(), pay.getComponent().getClassName());
		// Setting Initialize up with the same intent lets it answer the order, and the
		// pause/resume then brings the account screen back as it would return after paying.
		Robolectric.buildActivity(Initialize.class, pay).setup();
		c.pause().resume();
		return c;
	}

	@Test
	public void paidTopUpRaisesTheBalance() throws Exception {
		a_2.setPaid(true);
		final AccountActivity a = topUp("100").get();
		// The store is checked first and the screen second, because the label is updated only
		// after the credit arrives: 256.50 + 100 = 356.50.
		waitFor(() -> user().balance.compareTo(new BigDecimal("356.50")) == 0);
		waitFor(() -> "356.50".equals(((TextView) a.findViewById(R.id.account_name)).getText().toString()));
	}

	@Test
	public void unpaidTopUpShowsTheFailureAndKeepsTheBalance() throws Exception {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		AccountActivity a = topUp("100").get();
		// nextDialog waits for a dialog other than the one that was showing before the top-up, so
		// a stale dialog is not read.
		AlertDialog d = nextDialog(before);
		assertEquals("支付失败：用户未支付", shadowOf(d).getMessage().toString());
		// asked for the order's result all the same, S1 answers it unpaid and credits nothing
		new Thread(a.payResultChecker).start();
		assertEquals("订单未支付", shadowOf(nextDialog(d)).getMessage().toString());
		assertEquals(0, user().balance.compareTo(new BigDecimal("256.50")));
	}

	@Test
	public void over500IsRefused() throws Exception {
		AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
		((EditText) a.findViewById(R.id.account_amount)).setText("600");
		// 600 is above the limit, so the submit button is disabled as soon as the text changes.
		assertFalse(a.findViewById(R.id.account_submit).isEnabled());
		((EditText) a.findViewById(R.id.account_amount)).setText("1");
		((EditText) a.findViewById(R.id.account_amount)).setText(".");
		assertFalse(a.findViewById(R.id.account_submit).isEnabled());
		assertFalse(a.isAmountValid("600"));
		// The limit is inclusive: 500 passes and 600 does not.
		assertTrue(a.isAmountValid("500"));
	}

	@Test
	public void historyListsTodaysOrderAndPaysAWaitingOneByCard() throws Exception {
		// The gateway shares the server store, so a payment it marks is seen by the order queries.
		gateway = new CardGateway(8080, server.store());
		gateway.start();
		topUp("20");
		final AccountHistoryActivity h = Robolectric.buildActivity(AccountHistoryActivity.class).setup().get();
		h.findViewById(R.id.new_query).performClick();
		final ListView list = (ListView) h.findViewById(R.id.history_list);
		waitFor(() -> list.getAdapter() != null);
		// the seeded records of this month come first, the order just made last
		TopUpCommands.Order o = server.store().area(TopUpCommands.State.class).orders.get(2);
		android.view.View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		// The entered 20 is shown as "20.0".
		assertEquals("20.0", ((TextView) row.findViewById(R.id.acc_list_amount)).getText().toString());
		row.findViewById(R.id.acc_list_button).performClick();
		waitFor(() -> shadowOf(h).peekNextStartedActivityForResult() != null);
		Intent card = shadowOf(h).getNextStartedActivityForResult().intent;
		assertEquals(DallanexActivity.class.getName(), card.getComponent().getClassName());
		// The card screen must carry the order id as tradeNo, or the gateway could not match the
		// payment.
		assertEquals(o.orderId, card.getStringExtra("tradeNo"));
		gateway.setPaid(o.orderId);
		DallanexActivity pay = Robolectric.buildActivity(DallanexActivity.class, card).setup().get();
		waitFor(() -> pay.findViewById(R.id.ump_pay) != null);
		((EditText) pay.findViewById(R.id.ump_card_no)).setText("6222020200112233445");
		((EditText) pay.findViewById(R.id.ump_card_holder)).setText("张三");
		((EditText) pay.findViewById(R.id.ump_identity_code)).setText("110101199001011234");
		((EditText) pay.findViewById(R.id.ump_mobile)).setText("13800138000");
		pay.findViewById(R.id.ump_pay).performClick();
		waitFor(pay::isFinishing);
		// Robolectric does not deliver the card screen's result by itself, so it is handed to the
		// history screen by hand. The credit then gives 256.50 + 20 = 276.50.
		shadowOf(h).receiveResult(card, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		assertEquals(0, user().balance.compareTo(new BigDecimal("276.50")));
		h.findViewById(R.id.new_query).performClick();
		// After a new query, the last row, which is this order, shows the success status.
		waitFor(() -> "处理成功".equals(((TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null,
				list).findViewById(R.id.acc_list_status)).getText().toString()));
	}

	@Test
	public void todaysRechargesOverTheDailyLimitDisableTheTopUp() throws Exception {
		a_2.setPaid(true);
		topUp("20");
		waitFor(() -> user().balance.compareTo(new BigDecimal("276.50")) == 0);
		ActivityController<AccountActivity> c = Robolectric.buildActivity(AccountActivity.class).setup();
		final AccountActivity a = c.get();
		// The wait lasts until the screen has loaded the day's total, so the restart below starts
		// from a known value.
		waitFor(() -> a.amount > 0);
		// the screen comes back (e.g. from the pay screen): the day's top-ups still count once
		c.pause().stop().restart().resume();
		// This idles the main looper for 1.5 seconds, giving a second load time to land if the
		// restart starts one.
		for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(10)) {
			org.robolectric.shadows.ShadowLooper.idleMainLooper();
		}
		// The total is still 2000 after the restart, so the day's top-ups were not added twice,
		// and submit stays disabled.
		assertEquals(2000f, a.amount, 0f);
		assertFalse(a.findViewById(R.id.account_submit).isEnabled());
	}
}
