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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import com.dallanex.creditcard.android.DallanexActivity;
import com.hxcr.umspay.activity.Initialize;
import com.hxcr.umspay.b.a_2;

import stubs.server.TopUpCommands;

/** Account top-up through the UMS pay stand-in, the 500 limit, and the recharge history. */
@RunWith(RobolectricTestRunner.class)
public class AccountTopUpTest extends BillsTestBase {

	@After
	public void unpaid() {
		com.dallalio.Settle.appThreads();
		a_2.setPaid(false);
		a_2.f();
	}

	/** Orders amount, lets the pay SDK stand-in answer and returns to the account screen. */
	private ActivityController<AccountActivity> topUp(String amount) throws Exception {
		ActivityController<AccountActivity> c = Robolectric.buildActivity(AccountActivity.class).setup();
		final AccountActivity a = c.get();
		((EditText) a.findViewById(R.id.account_amount)).setText(amount);
		a.findViewById(R.id.account_submit).performClick();
		waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		Intent pay = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Initialize.class.getName(), pay.getComponent().getClassName());
		Robolectric.buildActivity(Initialize.class, pay).setup();
		c.pause().resume();
		return c;
	}

	@Test
	public void paidTopUpRaisesTheBalance() throws Exception {
		a_2.setPaid(true);
		final AccountActivity a = topUp("100").get();
		waitFor(() -> user().balance.compareTo(new BigDecimal("356.50")) == 0);
		waitFor(() -> "356.50".equals(((TextView) a.findViewById(R.id.account_name)).getText().toString()));
	}

	@Test
	public void unpaidTopUpShowsTheFailureAndKeepsTheBalance() throws Exception {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		topUp("100");
		AlertDialog d = nextDialog(before);
		assertEquals("支付失败：用户未支付", shadowOf(d).getMessage().toString());
		assertEquals(0, user().balance.compareTo(new BigDecimal("256.50")));
	}

	@Test
	public void over500IsRefused() throws Exception {
		AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
		((EditText) a.findViewById(R.id.account_amount)).setText("600");
		assertFalse(a.findViewById(R.id.account_submit).isEnabled());
		assertFalse(a.isAmountValid("600"));
		assertTrue(a.isAmountValid("500"));
	}

	@Test
	public void historyListsTodaysOrderAndPaysAWaitingOneByCard() throws Exception {
		topUp("20");
		final AccountHistoryActivity h = Robolectric.buildActivity(AccountHistoryActivity.class).setup().get();
		h.findViewById(R.id.new_query).performClick();
		final ListView list = (ListView) h.findViewById(R.id.history_list);
		waitFor(() -> list.getAdapter() != null);
		// the seeded records of this month come first, the order just made last
		TopUpCommands.Order o = server.store().area(TopUpCommands.State.class).orders.get(2);
		android.view.View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		assertEquals("20.0", ((TextView) row.findViewById(R.id.acc_list_amount)).getText().toString());
		row.findViewById(R.id.acc_list_button).performClick();
		waitFor(() -> shadowOf(h).peekNextStartedActivityForResult() != null);
		Intent card = shadowOf(h).getNextStartedActivityForResult().intent;
		assertEquals(DallanexActivity.class.getName(), card.getComponent().getClassName());
		assertEquals(o.orderId, card.getStringExtra("tradeNo"));
	}

	@Test
	public void todaysRechargesOverTheDailyLimitDisableTheTopUp() throws Exception {
		a_2.setPaid(true);
		topUp("20");
		waitFor(() -> user().balance.compareTo(new BigDecimal("276.50")) == 0);
		ActivityController<AccountActivity> c = Robolectric.buildActivity(AccountActivity.class).setup();
		final AccountActivity a = c.get();
		waitFor(() -> a.amount > 0);
		// the screen comes back (e.g. from the pay screen): the day's top-ups still count once
		c.pause().stop().restart().resume();
		for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(10)) {
			org.robolectric.shadows.ShadowLooper.idleMainLooper();
		}
		assertEquals(2000f, a.amount, 0f);
		assertFalse(a.findViewById(R.id.account_submit).isEnabled());
	}
}
