/*
 * Pays a picked bet slip from the account balance on the lottery stub server and checks the
 * refusals the server sends back. Before each test LotteryTestSupport starts the server. After
 * each test it stops the server, but only once Settle has waited for the app's request threads, so
 * no reply outlives the test.
 */
package com.dallalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.dallalio.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;

import stubs.lottery.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class LotteryBuyActivityTest {
	LotteryServer server;

	@Before
	public void setUp() throws Exception {
		server = LotteryTestSupport.start();
	}

	@After
	public void tearDown() {
		com.dallalio.Settle.appThreads();
		LotteryTestSupport.stop();
	}

	@Test
	public void paysSlipFromBalanceAndReturnsToHall() throws Exception {
		LotteryBuyActivity buy = LotteryTestSupport.pickAndOpenBuy();
		((EditText) buy.findViewById(R.id.issue_count)).setText("2");
		((EditText) buy.findViewById(R.id.multiple)).setText("2");
		((android.widget.CheckBox) buy.findViewById(R.id.agree_service)).setChecked(true);
		// The slip costs 14 yuan (seven 2-yuan bets, as LotteryHistoryTest shows for the same
		// pick); 14 × 2 issues × 2 multiple = 56.
		assertEquals("共56元", ((TextView) buy.findViewById(R.id.label_total)).getText().toString());
		assertEquals("成功", LotteryTestSupport.pay(buy, "654321"));
		// The seeded account holds 256.50, and 256.50 − 56 leaves 200.50.
		assertEquals(new BigDecimal("200.50"), server.account("1001").balance);
		JSONObject order = server.orders().get(0);
		assertEquals(56, order.getInt("totalAmount"));
		assertEquals(2, order.getJSONArray("details").length());
		// Confirming the success dialog finishes the buy screen and starts the hall.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(buy.isFinishing());
		LotteryTestSupport.next(buy, HallActivity.class);
	}

	@Test
	public void refusesWrongPasswordShortBalanceAndClosedIssue() throws Exception {
		LotteryBuyActivity buy = LotteryTestSupport.pickAndOpenBuy();
		((android.widget.CheckBox) buy.findViewById(R.id.agree_service)).setChecked(true);
		assertEquals("付款密码错误", LotteryTestSupport.pay(buy, "111111"));
		// Only one cause is active at a time. The balance is lowered for the short-balance case,
		// then restored, and the slip's issue is set to a past one for the closed-issue case.
		server.account("1001").balance = new BigDecimal("10");
		assertEquals("余额不足", LotteryTestSupport.pay(buy, "654321"));
		server.account("1001").balance = new BigDecimal("100");
		((OrderListAdapter) buy.betListView.getAdapter()).data.issue = "20000101001";
		assertEquals("该期已截止销售", LotteryTestSupport.pay(buy, "654321"));
		// None of the three refusals creates an order or charges the account.
		assertEquals(0, server.orders().size());
		assertEquals(new BigDecimal("100"), server.account("1001").balance);
	}
}
