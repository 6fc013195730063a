/*
 * Takes a syndicate from start to join against the lottery stub server. A 双色球 slip is picked and
 * turned into a syndicate with public and guarantee portions, which is paid for; the syndicate is
 * then found in the portal and bought into. After each payment the test checks the balance and the
 * orders the server recorded. pay drives the password popup and returns the message of the dialog
 * that follows.
 */
package com.dallalio.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dallalio.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigDecimal;

import stubs.lottery.LotteryServer;

/** Start a syndicate from a bet slip, find it among the syndicates and join it. */
@RunWith(RobolectricTestRunner.class)
public class LotteryPartnerTest {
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

	static void set(android.app.Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String pay(android.app.Activity a, int submit) throws Exception {
		// Remembers the dialog shown before submitting, so the wait below ends only when a new
		// dialog replaces it.
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		LotteryTestSupport.click(a, submit);
		set(a, R.id.popup_password_value, "654321");
		// The submit button is looked up inside the popup view, not the activity.
		LotteryTestSupport.click(a.findViewById(R.id.popup), R.id.Button2_Submit);
		LotteryTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		return Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void startBrowseAndJoinSyndicate() throws Exception {
		HallActivity hall = LotteryTestSupport.openHall();
		HallAdapter rows = (HallAdapter) hall.listView.getAdapter();
		int row = 0;
		while (rows.getItemAt(row).lotteryId != 11) row++;
		hall.listView.performItemClick(rows.getView(row, null, hall.listView), row, 0);
		LotteryActivity11 game = LotteryTestSupport.next(hall, LotteryActivity11.class);
		// Seven red numbers and one blue make 7 bets.
		LotteryGamesTest.tap(game, R.id.red_balls_grid, 0, 1, 2, 3, 4, 5, 6);
		LotteryGamesTest.tap(game, R.id.blue_balls_grid, 0);
		LotteryTestSupport.click(game, R.id.lottery_button_confirm);
		LotteryBuyActivity buy = LotteryTestSupport.next(game, LotteryBuyActivity.class);
		set(buy, R.id.multiple, "2");
		LotteryTestSupport.click(buy, R.id.btnAddBetGeneral);
		LotteryPartnerActivity start = LotteryTestSupport.next(buy, LotteryPartnerActivity.class);
		// Non-breaking spaces become plain ones before comparing; 7 bets × 2 yuan × 2 multiple =
		// 28 yuan.
		assertEquals("7注  2倍  28元", ((TextView) start.findViewById(R.id.twi_bet_summary)).getText().toString().replace('\u00a0', ' ').trim());
		set(start, R.id.let_public_count, "2");
		set(start, R.id.let_each_guarantee_amount, "1");
		// A portion costs 1 yuan here: 2 public plus 1 guarantee is 3 yuan.
		assertEquals("认购2元+保底1元=共3元", ((TextView) start.findViewById(R.id.priceTextView)).getText().toString());
		((CheckBox) start.findViewById(R.id.agree_checkbox)).setChecked(true);
		set(start, R.id.let_public_count, "20");
		set(start, R.id.let_each_guarantee_amount, "10");
		// 20 + 10 portions exceed the total, so submit is refused with a dialog and nothing is
		// paid.
		LotteryTestSupport.click(start, R.id.Button_Submit);
		assertEquals("认购与保底份数之和不能超过总份数", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		set(start, R.id.let_public_count, "2");
		set(start, R.id.let_each_guarantee_amount, "1");
		assertEquals("成功", pay(start, R.id.Button_Submit));
		// The account starts at 256.50, as in LotteryBuyActivityTest, and paying 3 yuan leaves
		// 253.50.
		assertEquals(new BigDecimal("253.50"), server.account("1001").balance);

		// The portal is built without an intent.
		LotteryPartnerPortalActivity portal = org.robolectric.Robolectric.buildActivity(LotteryPartnerPortalActivity.class).setup().get();
		final ListView list = (ListView) portal.findViewById(R.id.record_details);
		LotteryTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		android.view.View item = list.getAdapter().getView(0, null, list);
		// Only the digits are kept: 26 portions remain, that is 28 minus the 2 bought publicly.
		assertEquals("26", ((TextView) item.findViewById(R.id.syndicate_issue_remain_count)).getText().toString().replaceAll("\\D", ""));
		LotteryTestSupport.click(portal, R.id.lla_tab_ongoing);
		// Selected and unselected tabs are told apart by the drawable resource their backgrounds
		// were created from.
		assertEquals(R.drawable.button2_center, Shadows.shadowOf(portal.tabOngoing.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.button3_down, Shadows.shadowOf(portal.tabClosed.getBackground()).getCreatedFromResId());
		list.performItemClick(item, 0, 0);
		LotteryPartnerDetailActivity detail = LotteryTestSupport.next(portal, LotteryPartnerDetailActivity.class);
		set(detail, R.id.buy_count_input, "3");
		// Plus raises the typed 3 to 4 portions, paid at 1 yuan each, so the balance drops from
		// 253.50 to 249.50.
		LotteryTestSupport.click(detail, R.id.Button_Plus);
		assertEquals("成功", pay(detail, R.id.Button2_Submit));
		assertEquals(new BigDecimal("249.50"), server.account("1001").balance);
		// Index 1 is the second order; the syndicate's own start is at index 0.
		JSONObject order = server.orders().get(1);
		assertEquals(4, order.getInt("totalAmount"));
		JSONObject ticket = order.getJSONArray("details").getJSONObject(0);
		// 26 remaining minus the 4 just bought leaves 22, and the multiple of 2 set on the buy
		// screen is carried into the ticket.
		assertEquals(22, ticket.getJSONObject("syndicateInfo").getInt("remainPortionNum"));
		assertEquals(2, ticket.getInt("timesCount"));
	}
}
