/*
 * Tests DallanexActivity's card payment against a CardGateway on port 8080. Each test starts the
 * activity with a tradeNo extra and waits, by idling the main looper, until the pay button exists.
 * It then fills the card fields, presses pay, and checks the result code and the umpResultCode
 * extra the activity finishes with. The tests cover a credit-card payment the gateway records, a
 * FAQ answer, an unpaid order, a back-press cancel giving "1001", and the dialog shown when no
 * gateway is running. tearDown settles the app threads and stops the gateway only if a test
 * started one.
 */
package com.dallanex.creditcard.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dallalio.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.cardgateway.CardGateway;

@RunWith(RobolectricTestRunner.class)
public class DallanexActivityTest {
	/**
	 * Stays null in tests that never start a gateway, hence the null check in tearDown.
	 */
	private CardGateway gateway;

	@After
	public void tearDown() {
		com.dallalio.Settle.appThreads();
		if (gateway != null) {
			gateway.stop();
		}
	}

	/** Started as AccountHistoryActivity.payByCard starts it. */
	private DallanexActivity start(String tradeNo) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DallanexActivity.class)
				.putExtra("tradeNo", tradeNo);
		return Robolectric.buildActivity(DallanexActivity.class, intent).setup().get();
	}

	/**
	 * Checks the condition, idles the main looper and sleeps 10 ms, repeating until it holds.
	 * Idling lets results posted from background work run. The test fails with "timed out" once 10
	 * s have passed.
	 */
	private static void await(BooleanSupplier cond) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!cond.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
	}

	private DallanexActivity loaded(String tradeNo) throws Exception {
		// A new Store for each gateway, so the payments list starts empty in every test.
		gateway = new CardGateway(8080, new stubs.server.Store());
		gateway.start();
		DallanexActivity activity = start(tradeNo);
		// The pay button isn't there yet when setup returns, so this waits for the form to appear.
		await(() -> activity.findViewById(R.id.ump_pay) != null);
		return activity;
	}

	/**
	 * Depth-first search for the view tagged with the BankItem of that code. It returns the first
	 * match in child order, or null if there is none.
	 */
	private static View bankButton(View v, String code) {
		if (v.getTag() instanceof BankItem && code.equals(((BankItem) v.getTag()).getCode())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = bankButton(((ViewGroup) v).getChildAt(i), code);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static void fill(DallanexActivity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void payWithCard(DallanexActivity a) throws InterruptedException {
		fill(a, R.id.ump_card_no, "6222020200112233445");
		fill(a, R.id.ump_card_holder, "张三");
		fill(a, R.id.ump_identity_code, "110101199001011234");
		fill(a, R.id.ump_mobile, "13800138000");
		a.findViewById(R.id.ump_pay).performClick();
		// Waits until the activity finishes, which is when the payment's result has been set.
		await(a::isFinishing);
	}

	private static void assertResult(DallanexActivity a, String code) {
		// Both the activity's own RESULT_CODE and the gateway's umpResultCode are checked.
		assertEquals(DallanexActivity.RESULT_CODE, shadowOf(a).getResultCode());
		assertEquals(code, shadowOf(a).getResultIntent().getStringExtra("umpResultCode"));
	}

	@Test
	public void paysByCreditCardFromTheCardTab() throws Exception {
		DallanexActivity a = loaded("T100");
		// Marks T100 as paid so the gateway answers OK. T102, which is never marked, gets UNPAID.
		gateway.setPaid("T100");
		View root = a.getWindow().getDecorView();
		root.findViewWithTag("1").performClick(); // tabs "0" debit, "1" credit
		bankButton(root, "B007").performClick();
		fill(a, R.id.ump_cvv2, "123");
		fill(a, R.id.ump_valid_date, "1228");
		payWithCard(a);
		assertResult(a, CardGateway.OK);
		// The gateway records the bank, trade number and CVV2 as they were sent.
		Map<String, String> paid = gateway.payments().get(0);
		assertEquals("B007", paid.get("bankId"));
		assertEquals("T100", paid.get("tradeNo"));
		assertEquals("123", paid.get("cvv2"));
	}

	@Test
	public void showsFaqEntry() throws Exception {
		DallanexActivity a = loaded("T101");
		a.findViewById(R.id.ump_faq).performClick();
		// Picking the third FAQ entry opens a new alert. The answer text sits three ViewGroup
		// levels down in that alert's view, each time at child 0.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		AlertDialog faq = ShadowAlertDialog.getLatestAlertDialog();
		View item = shadowOf(faq).getView();
		assertNotNull(item);
		assertTrue(((TextView) ((ViewGroup) ((ViewGroup) ((ViewGroup) item).getChildAt(0)).getChildAt(0)).getChildAt(0))
				.getText().toString().contains("CVV2"));
	}

	@Test
	public void unpaidOrderAndCancelReturnTheirCodes() throws Exception {
		DallanexActivity a = loaded("T102");
		payWithCard(a); // first debit bank is preselected
		assertResult(a, CardGateway.UNPAID);
		// An unpaid order adds no payment record.
		assertTrue(gateway.payments().isEmpty());

		// Uses the gateway already started by loaded("T102"), so no second gateway is needed.
		DallanexActivity b = start("T103");
		await(() -> b.findViewById(R.id.ump_pay) != null);
		b.onBackPressed();
		// Backing out gives "1001", the same code as cancelling from the retry dialog.
		assertResult(b, "1001");
	}

	@Test
	public void gatewayDownOffersRetryThenCancel() throws Exception {
		// No gateway is started here, so loading fails and an alert offers retry or cancel.
		DallanexActivity a = start("T104");
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The negative button cancels without retrying, which finishes the activity with "1001".
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(a.isFinishing());
		assertResult(a, "1001");
	}
}
