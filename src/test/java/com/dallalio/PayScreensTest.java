/*
 * Drives each bill and top-up screen under Robolectric against the server held by BillsTestBase.
 * pay enters the account number, starts the query and waits until the screen enables its pay
 * button. It then sets the amount and confirms, and paid waits for the new balance and the success
 * alert. Afterwards the server's BillCommands.State, read through bills(), shows what is still
 * owed or what an account now holds. The last tests cover a number refused before any query, and a
 * payment larger than the balance that leads to the account screen.
 */
package com.dallalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

import stubs.server.BillCommands;

/** The nine pay screens: query an account, pay from the balance; the balance and the account change. */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest extends BillsTestBase {

	/** Fills the number, queries, waits for the pay button, fills the amount (a spinner: picks that item), pays. */
	private <T extends Activity> T pay(Class<T> type, int number, String value, int query, int amount, String fee, int pay)
			throws Exception {
		// setup() takes the activity through create, start and resume, so its views exist before
		// they are looked up.
		final T a = Robolectric.buildActivity(type).setup().get();
		((EditText) a.findViewById(number)).setText(value);
		a.findViewById(query).performClick();
		final View payButton = a.findViewById(pay);
		// The query answers asynchronously, so the amount is only set and the payment made once
		// the pay button has become enabled.
		waitFor(() -> payButton.isEnabled());
		// A Spinner amount takes fee as an item index, so "1" selects the second entry. With
		// amount 0 and fee null, neither branch writes anything, and whatever amount the screen
		// already holds is paid.
		if (a.findViewById(amount) instanceof Spinner) {
			((Spinner) a.findViewById(amount)).setSelection(Integer.parseInt(fee));
		} else if (amount != 0) {
			((EditText) a.findViewById(amount)).setText(fee);
		}
		// The latest dialog is captured before the click and handed to nextDialog, which gets a
		// reference to tell the pay confirmation apart from what was showing earlier.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		payButton.performClick();
		confirm(nextDialog(before));
		return a;
	}

	private void paid(String amount) throws Exception {
		// The expected balance is 256.50 less the amount; paid("60.00") waits for 196.50.
		// compareTo is used instead of equals so that a difference in scale, such as 196.5 against
		// 196.50, still matches.
		final BigDecimal expected = new BigDecimal("256.50").subtract(new BigDecimal(amount));
		waitFor(() -> user().balance.compareTo(expected) == 0);
		// The success alert can follow other alerts, so its message is polled until it matches
		// before the title is checked.
		waitFor(() -> "缴费成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("成功", String.valueOf(shadowOf(done).getTitle()));
		// The alert is dismissed with its button labelled 确定, so the next test step starts with no
		// alert open.
		close(done, "确定");
	}

	private BillCommands.State bills() {
		// All bill data the checks read lives in this one store area: arrears per account and
		// top-up accounts.
		return server.store().area(BillCommands.State.class);
	}

	@Test
	public void electricityPaysTheChosenMonth() throws Exception {
		// Month index 1 is paid, so one arrears entry remains afterwards; the assertion below
		// names the remaining month.
		pay(ElectricityActivity.class, R.id.TextField01, "1000000001", R.id.electricity_query, R.id.dateSpinner, "1",
				R.id.electricity_pay);
		paid("60.00");
		// Arrears and accounts are keyed by business code, a dot, then the account number.
		assertEquals(1, bills().arrears.get("E01001.1000000001").size());
		assertEquals("2026-10", bills().arrears.get("E01001.1000000001").get(0).month);
	}

	@Test
	public void waterPaysTheArrears() throws Exception {
		// With no amount field the whole 32.40 owed is paid and the account's arrears list
		// empties.
		pay(WaterActivity.class, R.id.water_cell, "2000000001", R.id.water_query, 0, null, R.id.water_submit);
		paid("32.40");
		assertTrue(bills().arrears.get("W01001.2000000001").isEmpty());
	}

	@Test
	public void gasPaysTheArrears() throws Exception {
		// GasActivity takes its account number in the field with id paycard_amount; the ids are
		// used as they stand.
		pay(GasActivity.class, R.id.paycard_amount, "3000000001", R.id.paycard_query, 0, null, R.id.paycard_buy);
		paid("45.00");
		assertTrue(bills().arrears.get("G01001.3000000001").isEmpty());
		// nothing owed any more: a new query offers no amount
		GasActivity a = Robolectric.buildActivity(GasActivity.class).setup().get();
		((EditText) a.findViewById(R.id.paycard_amount)).setText("3000000001");
		a.findViewById(R.id.paycard_query).performClick();
		// Here the query button is awaited instead of the pay button, which is expected to stay
		// disabled because the card spinner offers nothing.
		waitFor(() -> a.queryButton.isEnabled());
		assertEquals(0, a.cardSpinner.getAdapter().getCount());
		assertFalse(a.submitButton.isEnabled());
	}

	@Test
	public void mobileTopUp() throws Exception {
		pay(MobileActivity.class, R.id.mobile_number, "13800000001", R.id.mobile_query, R.id.mobile_fee, "50", R.id.mobile_pay);
		paid("50");
		// After the 50 top-up the account under T01001 must hold 62.00 exactly, compared without
		// regard to scale.
		assertEquals(0, bills().accounts.get("T01001.13800000001").compareTo(new BigDecimal("62.00")));
	}

	@Test
	public void unicomTopUp() throws Exception {
		UnicomActivity a = pay(UnicomActivity.class, R.id.unicom_cell, "13000000001", R.id.unicom_query, R.id.unicom_code, "30", R.id.unicom_submit);
		paid("30");
		// a reply that can't be read is a failure, not a crash
		new UnicomResultHandler(a).obtainMessage(1, "not a reply").sendToTarget();
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertEquals("请求失败", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
	}

	@Test
	public void telecomTopUp() throws Exception {
		pay(TelecomActivity.class, R.id.telecom_number, "13300000001", R.id.telecom_query, R.id.telecom_fee, "20", R.id.telecom_pay);
		paid("20");
	}

	@Test
	public void televisionTopUp() throws Exception {
		pay(TelevisionActivity.class, R.id.account_input, "66000001", R.id.television_query, R.id.television_fee, "10",
				R.id.television_pay);
		paid("10");
	}

	@Test
	public void tietongTopUp() throws Exception {
		// CTTActivity queries with its submit button and pays with its reset button. The labels
		// checked below confirm that after paying, the reset button reads 缴费 and the submit button
		// reads 查询.
		CTTActivity a = pay(CTTActivity.class, R.id.cardEdit, "88000001", R.id.ctt_submit_btn, R.id.balanceEdit, "40", R.id.ctt_reset_btn);
		paid("40");
		assertEquals("缴费", a.resetButton.getText().toString());
		assertEquals("查询", a.submitButton.getText().toString());
	}

	@Test
	public void nationwideTopUpPaysTheChosenAmountUnderTheCarriersCode() throws Exception {
		// The test sets no amount, so the 30 that paid expects comes from what the screen offers
		// after the query.
		pay(CountryActivity.class, R.id.txtSearch, "13300000001", R.id.btnSearch, 0, null, R.id.btnOk);
		paid("30");
		// The credit lands under T03001, the code the records tab shows as a telecom payment, and
		// leaves the account at 38.00.
		assertEquals(0, bills().accounts.get("T03001.13300000001").compareTo(new BigDecimal("38.00")));
		// a second query whose reply has no amounts leaves nothing to choose or pay
		CountryActivity a = Robolectric.buildActivity(CountryActivity.class).setup().get();
		((EditText) a.findViewById(R.id.txtSearch)).setText("13300000001");
		a.findViewById(R.id.btnSearch).performClick();
		waitFor(() -> a.confirmButton.isEnabled());
		// countryAmounts is emptied between the two queries, so only the second reply comes back
		// without amounts.
		bills().countryAmounts = new String[0];
		a.findViewById(R.id.btnSearch).performClick();
		// nextButton becoming enabled marks the second reply as handled; the region spinner is
		// then empty and confirm stays disabled.
		waitFor(() -> a.nextButton.isEnabled());
		assertEquals(0, a.regionSpinner.getAdapter().getCount());
		assertFalse(a.confirmButton.isEnabled());
	}
	@Test
	public void mobileRefusesAnotherCarriersNumber() throws Exception {
		MobileActivity a = Robolectric.buildActivity(MobileActivity.class).setup().get();
		((EditText) a.findViewById(R.id.mobile_number)).setText("13000000001");
		a.findViewById(R.id.mobile_query).performClick();
		// The alert is checked with no wait, so the click itself raised it. Query stays enabled
		// and pay stays disabled.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(a.findViewById(R.id.mobile_query).isEnabled());
		assertFalse(a.findViewById(R.id.mobile_pay).isEnabled());
	}

	@Test
	public void paymentOverTheBalanceOffersTheAccountScreen() throws Exception {
		// 300 is more than the 256.50 balance, so the shortage alert appears instead of the
		// success alert.
		TelecomActivity a = pay(TelecomActivity.class, R.id.telecom_number, "13300000001", R.id.telecom_query, R.id.telecom_fee,
				"300", R.id.telecom_pay);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "账户余额不足，请充值".equals(String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		confirm(ShadowAlertDialog.getLatestAlertDialog());
		// Confirming the shortage alert starts AccountActivity with goback set to true, and the
		// balance stays at 256.50.
		android.content.Intent next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("goback", false));
		assertEquals(0, user().balance.compareTo(new BigDecimal("256.50")));
	}
}
