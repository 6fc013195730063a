/*
 * Puts one telecom payment, made now, into the bills store and charges it to the user's balance,
 * then drives the records tab. openRecords switches the tab host to the records tab and builds the
 * tab's activity from the tab's own intent. One test reverses the payment from its row and checks
 * the refund. The other turns the payment into a failed, date-only one and follows the search
 * screen to the result list and a detail.
 */
package com.dallalio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;

import stubs.server.BillCommands;

/** The records tab: recent payments and a reversal; the transaction search, its list and a detail. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTabTest extends BillsTestBase {
	/**
	 * The same Payment object sits in the server store, so tests can change it before the screens
	 * load and can read the status the server writes back.
	 */
	private BillCommands.Payment payment;

	/** A telecom top-up of 20 made today by the user (the pay screens' own tests make these). */
	@Before
	public void paidToday() {
		// Runs before each test, so every test sees exactly one payment and a balance already
		// reduced by 20.
		payment = new BillCommands.Payment();
		payment.flowNo = "F00000009";
		payment.userId = user().userId;
		payment.busiType = "T03001";
		payment.number = "13300000001";
		payment.fee = new BigDecimal("20");
		// The time is now to the second, so the payment falls within today's search.
		payment.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		payment.comments = "";
		server.store().area(BillCommands.State.class).payments.add(payment);
		// The fee is taken off the balance as a real payment would be, so a reversal must bring it
		// back to 256.50.
		user().balance = user().balance.subtract(payment.fee);
	}

	/** The tab host's records tab, its activity started from the tab's intent, its list loaded. */
	private BusiActivity openRecords() throws Exception {
		NewTabMainActivity tabs = Robolectric.buildActivity(NewTabMainActivity.class).setup().get();
		// radio_button1 selects the tab tagged records; the tag is asserted before its intent is
		// used.
		tabs.findViewById(R.id.radio_button1).performClick();
		assertEquals("records", tabs.getTabHost().getCurrentTabTag());
		// Shadow.extract reaches the tab spec's shadow. Its content intent is what the test uses
		// to build BusiActivity.
		ShadowTabHost.ShadowTabSpec tab = Shadow.extract(shadowOf(tabs.getTabHost()).getCurrentTabSpec());
		final BusiActivity records = Robolectric.buildActivity(BusiActivity.class, tab.getContentAsIntent()).setup().get();
		// The list adapter appearing is the sign that the records reply has been loaded.
		waitFor(() -> records.listView.getAdapter() != null);
		return records;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void recentPaymentIsReversed() throws Exception {
		BusiActivity records = openRecords();
		// Row 0 is the payment added in paidToday; getView with no convert view builds the row
		// fresh.
		View row = records.listView.getAdapter().getView(0, null, records.listView);
		assertEquals("电信缴费", text(row, R.id.nameView));
		assertEquals("13300000001", text(row, R.id.codeView));
		assertEquals("处理成功", text(row, R.id.statusView));
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		row.findViewById(R.id.actionButton).performClick();
		// The reversal asks for confirmation first; nextDialog is given the dialog that was latest
		// before the click.
		confirm(nextDialog(before));
		waitFor(() -> "提交返销申请成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		close(ShadowAlertDialog.getLatestAlertDialog(), "确定");
		// The server writes status 002 onto the same Payment object and refunds the 20, which
		// restores 256.50.
		assertEquals("002", payment.status);
		assertEquals(0, user().balance.compareTo(new BigDecimal("256.50")));
	}

	@Test
	public void searchListsTodaysPaymentsAndShowsOne() throws Exception {
		payment.status = "005"; // the payment failed
		payment.time = payment.time.substring(0, 10); // sent without the hour
		BusiActivity records = openRecords();
		// sub_btn opens the search screen, which is built from the started intent.
		records.findViewById(R.id.sub_btn).performClick();
		Intent i = shadowOf(records).getNextStartedActivity();
		final BusiQueryActivity query = Robolectric.buildActivity(BusiQueryActivity.class, i).setup().get();
		// Confirming with the form as it opens finds the payment made today.
		query.findViewById(R.id.confirm_btn).performClick();
		waitFor(() -> shadowOf(query).peekNextStartedActivity() != null);
		BusiQueryListActivity list = Robolectric.buildActivity(BusiQueryListActivity.class,
				shadowOf(query).getNextStartedActivity()).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.query_list);
		// Exactly one row is listed, the changed payment.
		assertEquals(1, rows.getAdapter().getCount());
		View row = rows.getAdapter().getView(0, null, rows);
		// item_count shows the fee and item_amount shows the status text for 005; the ids are used
		// as they stand.
		assertEquals("20", text(row, R.id.item_count));
		assertEquals("处理失败", text(row, R.id.item_amount));
		// The date-only time is shown as sent, with no hour added.
		assertEquals(payment.time, text(row, R.id.note));
		list.pageEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // no page number entered
		assertEquals("页面输入有误！", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		// Clicking the row starts BusiDetailActivity. There billSerial shows the flow number and
		// tradeFee shows the status text.
		rows.performItemClick(row, 0, 0);
		BusiDetailActivity detail = Robolectric.buildActivity(BusiDetailActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		assertEquals("F00000009", ((TextView) detail.findViewById(R.id.billSerial)).getText().toString());
		assertEquals("处理失败", ((TextView) detail.findViewById(R.id.tradeFee)).getText().toString());
	}
}
