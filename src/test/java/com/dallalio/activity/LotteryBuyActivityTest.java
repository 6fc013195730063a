package com.dallalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dallalio.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;

import stubs.lottery.LotteryServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LotteryBuyActivityTest {
	LotteryServer server;

	@Before
	public void setUp() throws Exception {
		server = LotteryTestSupport.start();
	}

	@After
	public void tearDown() {
		LotteryTestSupport.stop();
	}

	static void tap(GridView grid, int position) {
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	/** Hall -> 双色球, 7 red + 1 blue (7 bets), buy for 2 issues at 2 times with the pay password. */
	LotteryBuyActivity pickAndOpenBuy() throws Exception {
		HallActivity hall = LotteryTestSupport.openHall();
		HallAdapter adapter = (HallAdapter) hall.listView.getAdapter();
		int row = 0;
		while (adapter.getItemAt(row).lotteryId != 11) row++;
		hall.listView.performItemClick(adapter.getView(row, null, hall.listView), row, 0);
		LotteryActivity11 game = LotteryTestSupport.next(hall, LotteryActivity11.class);
		for (int i = 0; i < 7; i++) tap(game.redGrid, i * 3);
		tap(game.blueGrid, 4);
		assertEquals("共7注14元", ((TextView) game.findViewById(R.id.total_text)).getText().toString());
		LotteryTestSupport.click(game, R.id.lottery_button_confirm);
		LotteryBuyActivity buy = LotteryTestSupport.next(game, LotteryBuyActivity.class);
		assertEquals("复式 01 04 07 10 13 16 19  +  05", ((TextView) buy.betListView.getAdapter().getView(0, null, buy.betListView)
				.findViewById(R.id.textInput)).getText().toString().replace('\u00a0', ' '));
		return buy;
	}

	String pay(LotteryBuyActivity buy, String password) throws Exception {
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		LotteryTestSupport.click(buy, R.id.btnPay);
		((EditText) buy.findViewById(R.id.dialog_password)).setText(password);
		LotteryTestSupport.click(buy, R.id.confirm);
		LotteryTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return Shadows.shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void paysSlipFromBalanceAndReturnsToHall() throws Exception {
		LotteryBuyActivity buy = pickAndOpenBuy();
		((EditText) buy.findViewById(R.id.issue_count)).setText("2");
		((EditText) buy.findViewById(R.id.multiple)).setText("2");
		((android.widget.CheckBox) buy.findViewById(R.id.agree_service)).setChecked(true);
		assertEquals("共56元", ((TextView) buy.findViewById(R.id.label_total)).getText().toString());
		assertEquals("成功", pay(buy, "654321"));
		assertEquals(new BigDecimal("200.50"), server.account("1001").balance);
		JSONObject order = server.orders().get(0);
		assertEquals(56, order.getInt("totalAmount"));
		assertEquals(2, order.getJSONArray("details").length());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(buy.isFinishing());
		LotteryTestSupport.next(buy, HallActivity.class);
	}

	@Test
	public void refusesWrongPasswordAndShortBalance() throws Exception {
		LotteryBuyActivity buy = pickAndOpenBuy();
		((android.widget.CheckBox) buy.findViewById(R.id.agree_service)).setChecked(true);
		assertEquals("付款密码错误", pay(buy, "111111"));
		server.account("1001").balance = new BigDecimal("10");
		assertEquals("余额不足", pay(buy, "654321"));
		assertEquals(0, server.orders().size());
		assertEquals(new BigDecimal("10"), server.account("1001").balance);
	}
}
