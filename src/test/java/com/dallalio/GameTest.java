/*
 * Runs Robolectric tests of the game-card screens against the BusinessServer started by
 * FlightTest.startServer. The tests reuse FlightTest's waitFor, fromHomeGrid and touchW. login()
 * writes the same balance into the server's Store and the app's user record, and includes the pay
 * password. Each test drives one purchase path: direct top-up, card passwords, a class list with a
 * result screen, or a point-card form. It then checks the server balance and the
 * GameCommands.State records.
 */
package com.dallalio;

import static com.dallalio.FlightTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallalio.bill.FullBillRecord;

import stubs.server.BusinessServer;
import stubs.server.GameCommands;
import stubs.server.Store;

/** Game cards against the S1 stand-in: lists, direct top-up, card passwords, N cards with the result screen, point cards. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Started before and stopped after each test.
	 */
	private BusinessServer server;

	@Before
	public void start() throws Exception {
		server = FlightTest.startServer();
		// User 1001 with balance 1000, which the price checks below subtract from.
		login("1001", "1000");
	}

	@After
	public void stop() {
		com.dallalio.Settle.appThreads();
		server.stop();
	}

	private void login(String userId, String balance) {
		Store.User u = server.store().user(userId);
		// Unlike FlightTest.login, this sets the server balance and the record's queueNo from the
		// same string, so both sides agree.
		u.balance = new BigDecimal(balance);
		FullBillRecord r = new FullBillRecord();
		r.setAccountNo(u.userId);
		r.setCustomerId(u.userId);
		r.setBalanceAmount(u.name);
		r.setDebtAmount(u.userId);
		// goodsName carries the pay password the pay dialog checks against.
		r.setGoodsName(u.payPassword);
		r.setQueueNo(balance);
		DallaLioApp.getInstance().setUserInfo(r);
		DallaLioApp.getInstance().setLoggedIn(true);
	}

	private BigDecimal balance() {
		// Always reads user 1001, including in errorRepliesAreShown, which logs in as 1002.
		return server.store().user("1001").balance;
	}

	private GameCommands.State games() {
		return server.store().area(GameCommands.State.class);
	}

	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// Takes the started intent off the queue, checks its class and builds that screen with the
		// intent's extras.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(type, i).setup().get();
	}

	private static void clickRow(ListView list, int pos) {
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
	}

	/** Position of the row whose text is the name (game lists show the game name). */
	private static int row(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows without text_view, such as a search header, give null and are skipped. Each row
			// view is built fresh.
			TextView t = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.text_view);
			if (t != null && name.equals(t.getText().toString())) {
				return i;
			}
		}
		throw new AssertionError("no row " + name);
	}

	private GameMainActivity openMain() throws Exception {
		GameMainActivity main = Robolectric.buildActivity(GameMainActivity.class).setup().get();
		// The game list arrives from the server asynchronously.
		waitFor(() -> main.games != null);
		return main;
	}

	private GameSecondListActivity openClass(String cls) throws Exception {
		GameMainActivity main = openMain();
		ListView list = (ListView) main.findViewById(R.id.main_list_view);
		// The main list is searched by name, so class rows such as 点卡 are found the same way as
		// game rows.
		clickRow(list, row(list, cls));
		GameSecondListActivity second = next(main, GameSecondListActivity.class);
		waitFor(() -> second.games != null);
		return second;
	}

	/** Enters the pay password in the pay dialog and confirms it. */
	private static void payWith(Dialog pay, String password) {
		((EditText) pay.findViewById(R.id.payInputPassword)).setText(password);
		// With a wrong password the pay dialog stays open, as cardPasswordsAreBoughtAndShown
		// checks.
		pay.findViewById(R.id.dialogBtnOk).performClick();
	}

	/** Waits for the purchase to end and returns the result dialog. */
	private static Dialog waitForResult(Activity a, java.util.function.Supplier<Dialog> progress, java.util.function.Supplier<Dialog> shown) throws Exception {
		// Suppliers are read on each call because the activity reassigns its fields. `dialog`
		// holds the pay dialog before the purchase and the result dialog after it.
		waitFor(() -> !progress.get().isShowing());
		return shown.get();
	}

	@Test
	public void allGamesAreListedSearchedAndOpenByKind() throws Exception {
		GameMainActivity main = FlightTest.fromHomeGrid("game", GameMainActivity.class);
		waitFor(() -> main.games != null);
		ListView list = (ListView) main.findViewById(R.id.main_list_view);
		assertEquals(5, list.getAdapter().getCount());
		((EditText) main.findViewById(R.id.main_et_search)).setText("wangyi");
		// The search filters main.games. getOrderNo is where each entry carries the game name.
		assertEquals(1, main.games.size());
		assertEquals("网易一卡通", main.games.get(0).getOrderNo());
		((EditText) main.findViewById(R.id.main_et_search)).setText("zzz");
		assertEquals(0, list.getCount());
		((EditText) main.findViewById(R.id.main_et_search)).setText("");
		clickRow(list, row(list, "魔兽世界"));
		Intent i = shadowOf(main).getNextStartedActivity();
		assertEquals(GameDataActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("30", i.getStringExtra("GameUnitPrice"));
		clickRow(list, row(list, "盛大一卡通"));
		// A card-password game opens a different screen from a direct top-up one.
		assertEquals(GameDataCardPwdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void directTopUpIsBoughtWithThePayPassword() throws Exception {
		GameMainActivity main = openMain();
		ListView list = (ListView) main.findViewById(R.id.main_list_view);
		clickRow(list, row(list, "魔兽世界"));
		GameDataActivity data = next(main, GameDataActivity.class);
		// Waits for the detail request, then runs the updates it posted.
		waitFor(() -> !data.progressDialog.isShowing());
		ShadowLooper.idleMainLooper();
		assertEquals("暴雪", data.titleView.getText().toString());
		Spinner amount = (Spinner) data.findViewById(R.id.gdSpinnerT);
		assertEquals(3, amount.getAdapter().getCount());
		amount.setSelection(1);
		ShadowLooper.idleMainLooper();
		// Amount position 1 gives quantity 2.
		assertEquals(2, data.quantity);
		data.findViewById(R.id.gdButtonSubmit).performClick();
		assertEquals("请输入充值账号", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		data.accountInput.setText("player1");
		data.findViewById(R.id.gdButtonSubmit).performClick();
		// 30 × 2 = 60.
		assertEquals("60.0元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.payTextTotal)).getText().toString());
		payWith(data.dialog, "654321");
		Dialog result = waitForResult(data, () -> data.progressDialog, () -> data.dialog);
		assertEquals("购买成功", ((TextView) result.findViewById(R.id.gameResultTextTitle)).getText().toString());
		// 1000 − 60 = 940.
		assertEquals(0, new BigDecimal("940").compareTo(balance()));
		// The top-up record is game id, account and quantity joined by "|".
		assertEquals("102|player1|2", games().topUps.get(0));
	}

	@Test
	public void cardPasswordsAreBoughtAndShown() throws Exception {
		GameMainActivity main = openMain();
		ListView list = (ListView) main.findViewById(R.id.main_list_view);
		clickRow(list, row(list, "网易一卡通"));
		GameDataCardPwdActivity card = next(main, GameDataCardPwdActivity.class);
		((Spinner) card.findViewById(R.id.gdSpinnerT)).setSelection(2);
		ShadowLooper.idleMainLooper();
		card.findViewById(R.id.dlistLabelDetail).performClick();
		Dialog pay = card.dialog;
		// The wrong password is rejected with an error dialog while the pay dialog stays shown.
		payWith(pay, "000000");
		assertEquals("支付密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(pay.isShowing());
		payWith(pay, "654321");
		Dialog result = waitForResult(card, () -> card.progressDialog, () -> card.dialog);
		assertEquals(3, ((ListView) result.findViewById(R.id.gameResultList)).getAdapter().getCount());
		// 1000 − 955 = 45 for the 3 cards listed.
		assertEquals(0, new BigDecimal("955").compareTo(balance()));
		// The purchase leaves no stock for game 103.
		assertEquals(0, games().games.get("103").stock);
	}

	@Test
	public void classListBuysNCardPasswordsAndShowsTheResultScreen() throws Exception {
		GameSecondListActivity second = openClass("点卡");
		ListView list = (ListView) second.findViewById(R.id.gamelistitemslsit);
		assertEquals(3, list.getAdapter().getCount()); // search header + 2 games
		FlightTest.touchW(second.findViewById(R.id.game_slidebar));
		// The header occupies position 0 and 盛大一卡通 position 1, so W lands on position 2.
		assertEquals(2, list.getSelectedItemPosition()); // 网易一卡通 after 盛大一卡通 and the header
		// Row positions are one more than the index in games because of the header row.
		clickRow(list, 1 + second.games.indexOf(second.games.stream().filter(g -> g.getTradeId().equals("101")).findFirst().get()));
		GameCardPwdInputActivity input = next(second, GameCardPwdInputActivity.class);
		waitFor(() -> input.cardInfo != null);
		assertEquals(3, input.keyboardBox.getChildCount() / 2);
		input.countInput.setText("2");
		// The tip updates from the typed count: 2 cards show 20.0元.
		assertEquals("20.0元", input.tipView.getText().toString());
		input.findViewById(R.id.cardpwd_btn_ok).performClick();
		waitFor(() -> !input.loadingDialog.isShowing());
		AlertDialog ok = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("购买成功", shadowOf(ok).getMessage().toString());
		ok.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Accepting the success dialog starts the result screen.
		GameCardResultActivity done = next(input, GameCardResultActivity.class);
		assertEquals(2, ((ListView) done.findViewById(R.id.gameResultList)).getAdapter().getCount());
		assertEquals("数量：2  金额：20.0元", ((TextView) done.findViewById(R.id.gameResultTextMessage)).getText().toString());
		// 1000 − 20 = 980.
		assertEquals(0, new BigDecimal("980").compareTo(balance()));
		assertEquals(18, games().games.get("101").stock);
	}

	private GamePointCardInputActivity openPointCardForm() throws Exception {
		GameSecondListActivity second = openClass("直充");
		// Row 1 is the first game after the header.
		clickRow((ListView) second.findViewById(R.id.gamelistitemslsit), 1);
		GamePointCardInputActivity input = next(second, GamePointCardInputActivity.class);
		waitFor(() -> input.cardForm != null);
		// Runs posted work so inputViews are filled before the fields are typed into.
		ShadowLooper.idleMainLooper();
		return input;
	}

	/** Tops up player2 with the quantity and returns the result dialog's text. */
	private static String topUp(GamePointCardInputActivity input, String quantity) throws Exception {
		input.inputViews.get(0).setText("player2");
		input.inputViews.get(1).setText(quantity);
		input.findViewById(R.id.gamebuycmd).performClick();
		waitFor(() -> !input.loadingDialog.isShowing());
		// Returns the latest alert's message. Alerts are not reset here, so the result depends on
		// the purchase showing a new one.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void pointCardFormTopsUpTheGameAccount() throws Exception {
		GamePointCardInputActivity input = openPointCardForm();
		assertEquals(2, input.inputViews.size());
		assertEquals("充值成功", topUp(input, "2"));
		// Quantity 2 takes 57 off the balance of 1000.
		assertEquals(0, new BigDecimal("943").compareTo(balance()));
		assertTrue(games().topUps.get(0).startsWith("102|player2|2|101"));
		// A decimal price times the quantity is sent exact: 9.7 × 3 = 29.1.
		games().games.get("102").promotion = new BigDecimal("9.7");
		// A fresh form is opened so the changed price is fetched. 943 − 29.1 = 913.9.
		assertEquals("充值成功", topUp(openPointCardForm(), "3"));
		assertEquals(0, new BigDecimal("913.9").compareTo(balance()));
	}

	@Test
	public void errorRepliesAreShown() throws Exception {
		login("1002", "0");
		GameSecondListActivity second = openClass("点卡");
		clickRow((ListView) second.findViewById(R.id.gamelistitemslsit), 1);
		GameCardPwdInputActivity input = next(second, GameCardPwdInputActivity.class);
		waitFor(() -> input.cardInfo != null);
		// Submitting with no count is stopped locally with a prompt.
		input.findViewById(R.id.cardpwd_btn_ok).performClick();
		assertEquals("请输入卡数量！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		input.countInput.setText("1");
		input.findViewById(R.id.cardpwd_btn_ok).performClick();
		waitFor(() -> !input.loadingDialog.isShowing());
		assertEquals("余额不足", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Nothing is recorded on the server when the balance is too low.
		assertTrue(games().cards.isEmpty());
		assertTrue("the user can try again", input.payButton.isEnabled());
	}
}
