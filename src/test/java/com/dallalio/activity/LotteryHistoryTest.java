/*
 * Buys one slip through the lottery stub server, then opens the hall's history list and an order's
 * detail screen. The test compares what those screens show with the order the server recorded. The
 * history list fills asynchronously, so the test waits with LotteryTestSupport.await before
 * reading rows.
 */
package com.dallalio.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dallalio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.lottery.LotteryServer;

/** Purchase history from the hall's menu, and the order's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class LotteryHistoryTest {
	/**
	 * Kept so the test can read the recorded orders after the purchase.
	 */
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
	public void listsOrderAndShowsItsDetail() throws Exception {
		LotteryBuyActivity buy = LotteryTestSupport.pickAndOpenBuy();
		((CheckBox) buy.findViewById(R.id.agree_service)).setChecked(true);
		assertEquals("成功", LotteryTestSupport.pay(buy, "654321"));
		// Confirming the success dialog closes the buy screen and starts the hall.
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		HallActivity hall = LotteryTestSupport.next(buy, HallActivity.class);
		LotteryTestSupport.click(hall, R.id.hall_menu_button);
		LotteryTestSupport.click(hall, R.id.hall_history_button);
		LotteryBuyHistoryActivity history = LotteryTestSupport.next(hall, LotteryBuyHistoryActivity.class);
		final ListView list = (ListView) history.findViewById(R.id.list_history);
		// Waits until the adapter exists and shows exactly one order row.
		LotteryTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		String issue = server.orders().get(0).getString("issue");
		// The expected title is built from the server's recorded issue, so this assert holds for
		// any issue number.
		assertEquals("第" + issue + "期", ((TextView) row.findViewById(R.id.TextView_Line1_Left)).getText().toString());
		assertEquals("7注14元", ((TextView) row.findViewById(R.id.TextView_Line2_Left)).getText().toString());
		// Position and id are both 0; the item click is what starts the detail screen.
		list.performItemClick(row, 0, 0);
		LotteryBuyHistorySelfActivity detail = LotteryTestSupport.next(history, LotteryBuyHistorySelfActivity.class);
		assertEquals(server.orders().get(0).getString("orderNum"), ((TextView) detail.findViewById(R.id.tv_order_number)).getText().toString());
		// Seven bets, one issue, one multiple: 7 × 2 yuan = 14 yuan.
		assertEquals("7注 1期 1倍 14元", ((TextView) detail.findViewById(R.id.tv_orderinfo)).getText().toString());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_not_opened).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.tv_opened).getVisibility());
	}
}
