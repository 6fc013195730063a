/*
 * Drives the SMS activities under Robolectric for a logged-in PersonalSession. The session's
 * server state keeps each sent message as a map and a send limit. Before each test a fresh session
 * starts and Contacts is registered for the contacts authority. After each test the app threads
 * are settled before the session stops. Helpers wait for the latest showing alert, fill the add
 * form, rebuild the alarm activity from the next scheduled alarm's intent, and find a page in the
 * latest dialog's pager by tag. The tests cover opening a sent message, scheduling, editing,
 * re-arming at boot, sending at the alarm, time rules, shared alarms, deleting and the send limit.
 */
package com.dallalio.smsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dallalio.PersonalSession;
import com.dallalio.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.PersonalCommands;

/** The SMS manager: sent list and content, scheduling with a contact and pickers, the alarm's send, boot, time rules. */
@RunWith(RobolectricTestRunner.class)
public class SmsManagerTest {
	/** Contacts provider stand-in: one contact, id 7, "139 0000 0004", 王五. */
	public static class Contacts extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] p, String selection, String[] args, String sort) {
			// Offers only these three columns, so any row the app reads has contact id, number and
			// display name.
			MatrixCursor c = new MatrixCursor(new String[] { "contact_id", "data1", "display_name" });
			// Matches when any selection argument is the id "7" or the spaced number. A lookup by
			// contact id and a lookup by phone number therefore both find 王五, and any other
			// argument gives an empty cursor.
			if (Arrays.asList(args).contains("7") || Arrays.asList(args).contains("139 0000 0004")) {
				c.addRow(new Object[] { "7", "139 0000 0004", "王五" });
			}
			return c;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues v) {
			return null;
		}

		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	private PersonalSession session;
	/**
	 * The server's per-session area. Tests read its sent list, whose entries have keys such as
	 * tonumber and toname, and set smsLimit.
	 */
	private PersonalCommands.State state;
	/**
	 * The app's alarm manager. shadowOf(alarms) exposes what the app scheduled on it.
	 */
	private final AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);

	@Before
	public void login() throws Exception {
		session = new PersonalSession().login();
		state = session.server.store().area(PersonalCommands.State.class);
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
	}

	@After
	public void stop() {
		com.dallalio.Settle.appThreads();
		session.stop();
	}

	private static AlertDialog waitForAlert() throws Exception {
		PersonalSession.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Dialog d = ShadowDialog.getLatestDialog();
				// ProgressDialog is an AlertDialog subclass, so it is excluded; otherwise a
				// spinner shown while saving would end the wait. isShowing() skips alerts that
				// were already dismissed.
				return d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing();
			}
		});
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static String message(AlertDialog d) {
		// Reads the message through the shadow, because AlertDialog has no public getter for it.
		return shadowOf(d).getMessage().toString();
	}

	/**
	 * Opens a new add screen with sender 小李 and content 明天见. Date and time are set only when date
	 * is non-null; otherwise both keep what the screen set.
	 */
	private static SMSAddNewDataActivity form(String phone, String date, String time) {
		SMSAddNewDataActivity add = Robolectric.setupActivity(SMSAddNewDataActivity.class);
		add.phoneEdit.setText(phone);
		((TextView) add.findViewById(R.id.sender_name)).setText("小李");
		((TextView) add.findViewById(R.id.send_content)).setText("明天见");
		if (date != null) {
			add.dateView.setText(date);
			add.timeView.setText(time);
		}
		return add;
	}

	private SMSAlarmActivity fireAlarm() {
		// Peeking leaves the alarm scheduled, so it is still counted afterwards.
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
		// The PendingIntent's saved intent is what the alarm would deliver. Building
		// SMSAlarmActivity from it replays the alarm without waiting for its time.
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		return Robolectric.buildActivity(SMSAlarmActivity.class, intent).setup().get();
	}

	private static View page(String tag) {
		// Looks only in the most recent dialog, so the alarm screen's pager dialog must be the
		// latest one shown.
		ViewPager pager = (ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.viewPager);
		return pager.findViewWithTag(tag);
	}

	@Test
	public void sentListOpensAMessagesContent() throws Exception {
		final SMSMainActivity main = Robolectric.setupActivity(SMSMainActivity.class);
		// The sent page fills after setup returns, so the test waits until it holds the server's
		// one sent message.
		PersonalSession.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.sentPage.adapter.getCount() == 1;
			}
		});
		main.sentPage.listView.performItemClick(null, 0, 0);
		// The click only records the started intent; the content activity is built from that
		// intent here.
		SMSContentActivity content = Robolectric.buildActivity(SMSContentActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		// The content is shown with two leading spaces and the sender in 【】.
		assertEquals("  生日快乐", ((TextView) content.findViewById(R.id.content)).getText().toString());
		assertEquals("【小李】", ((TextView) content.findViewById(R.id.hint)).getText().toString());
	}

	@Test
	public void scheduledMessageIsSentAtItsAlarmAlsoAfterBoot() throws Exception {
		SMSMainActivity main = Robolectric.setupActivity(SMSMainActivity.class);
		main.findViewById(R.id.addButton).performClick();
		// addIntent is kept so that main can later receive the add screen's result for that same
		// intent.
		Intent addIntent = shadowOf(main).getNextStartedActivity();
		SMSAddNewDataActivity add = Robolectric.buildActivity(SMSAddNewDataActivity.class, addIntent).setup().get();

		add.findViewById(R.id.add).performClick();
		Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Replies to the picker with contact 7's URI, which Contacts resolves.
		shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
		// The provider's number "139 0000 0004" is shown without spaces, and the contact name is
		// shown as " (王五)".
		assertEquals("13900000004", add.phoneEdit.getText().toString());
		assertEquals(" (王五)", ((TextView) add.findViewById(R.id.name)).getText().toString());
		((TextView) add.findViewById(R.id.sender_name)).setText("小李");
		((TextView) add.findViewById(R.id.send_content)).setText("明天见");
		// The hint counts content characters: 明天见 has 3, giving "3字".
		assertEquals("3字", add.hintView.getText().toString());

		Calendar when = Calendar.getInstance();
		// Tomorrow's date keeps the saved time in the future, so the time rule accepts it.
		when.add(Calendar.DAY_OF_MONTH, 1);
		add.dateView.performClick();
		DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		datePicker.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
		// updateDate followed by a positive click acts as a user choosing that date in the picker.
		datePicker.onClick(datePicker, DialogInterface.BUTTON_POSITIVE);
		add.timeView.performClick();
		TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		timePicker.updateTime(10, 30);
		timePicker.onClick(timePicker, DialogInterface.BUTTON_POSITIVE);
		assertEquals("10:30", add.timeView.getText().toString());

		add.findViewById(R.id.safe).performClick();
		AlertDialog saved = waitForAlert();
		assertEquals("短信预设成功!", message(saved));
		// Confirming the success alert finishes the add screen with RESULT_OK.
		saved.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		// Robolectric doesn't pass the add screen's result to main by itself, so it is delivered
		// here. Main then shows one unsent item.
		shadowOf(main).receiveResult(addIntent, Activity.RESULT_OK, null);
		ShadowLooper.idleMainLooper();
		assertEquals(1, main.unsentPage.items.size());
		when.set(Calendar.HOUR_OF_DAY, 10);
		when.set(Calendar.MINUTE, 30);
		when.set(Calendar.SECOND, 0);
		// The alarm is expected at exactly tomorrow 10:30:00.000 local time, so seconds and
		// milliseconds are zeroed to compare the millis.
		when.set(Calendar.MILLISECOND, 0);
		assertEquals(when.getTimeInMillis(), shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());

		// edited to a later time, the message gets an alarm at that time
		ListView unsent = (ListView) main.unsentPage.getRootView().findViewById(R.id.list);
		// Row 0's edit button opens the add screen filled with that message, as the phone number
		// check shows.
		unsent.getAdapter().getView(0, null, unsent).findViewById(R.id.edit_button).performClick();
		ShadowLooper.idleMainLooper();
		SMSAddNewDataActivity edit = Robolectric.buildActivity(SMSAddNewDataActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals("13900000004", edit.phoneEdit.getText().toString());
		// Only the time changes, so the expected alarm is tomorrow at 11:00.
		edit.timeView.setText("11:00");
		edit.findViewById(R.id.safe).performClick();
		assertEquals("短信修改成功!", message(waitForAlert()));
		when.set(Calendar.HOUR_OF_DAY, 11);
		when.set(Calendar.MINUTE, 0);

		// a reboot loses the alarms; the boot receiver sets the message's one again
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			// Cancels every alarm so the queue is empty, as after a restart.
			alarms.cancel(alarm.operation);
		}
		assertEquals(null, shadowOf(alarms).peekNextScheduledAlarm());
		// The boot receiver schedules again from the stored unsent messages. Idling the looper
		// delivers the broadcast.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();
		// The restored alarm uses the edited 11:00, not the first 10:30.
		assertEquals(when.getTimeInMillis(), shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());

		SMSAlarmActivity alarmScreen = fireAlarm();
		ShadowLooper.idleMainLooper();
		page("0").findViewById(R.id.btn_send).performClick();
		AlertDialog done = waitForAlert();
		assertEquals("短信发送完成", message(done));
		// sent held one record before this test's send. Index 1 is the new one, with the number
		// and name taken from the contact.
		assertEquals(2, state.sent.size());
		assertEquals("13900000004", state.sent.get(1).get("tonumber"));
		assertEquals("王五", state.sent.get(1).get("toname"));
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Confirming the "done" alert finishes the alarm screen.
		assertTrue(alarmScreen.isFinishing());
		// After a refresh, the message that was just sent no longer counts as unsent.
		main.unsentPage.refresh();
		assertEquals(0, main.unsentPage.items.size());
	}

	@Test
	public void scheduleTimeRulesAndThePendingButtons() throws Exception {
		// Clears Robolectric's record of shown alerts, so the wait can only match an alert from
		// this form.
		ShadowAlertDialog.reset();
		form("13900000004", "2020-1-1", "10:00").findViewById(R.id.safe).performClick();
		// 2020-1-1 is in the past, so saving is refused with this alert.
		assertEquals("预订时间不能小于当前时间", message(waitForAlert()));

		Calendar when = Calendar.getInstance();
		when.add(Calendar.DAY_OF_MONTH, 2);
		// Builds year-month-day with a 1-based month and no zero padding, the same form as
		// "2020-1-1".
		String date = when.get(Calendar.YEAR) + "-" + (when.get(Calendar.MONTH) + 1) + "-" + when.get(Calendar.DAY_OF_MONTH);
		form("13900000004", date, "09:00").findViewById(R.id.safe).performClick();
		assertEquals("短信预设成功!", message(waitForAlert()));
		form("13900000005", date, "09:00").findViewById(R.id.safe).performClick();
		assertEquals("短信预设成功!", message(waitForAlert()));
		// Two messages due at the same minute leave one scheduled alarm, so they share it.
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

		fireAlarm();
		ShadowLooper.idleMainLooper();
		// The alarm screen lists both due messages: "2条待发送短信".
		assertEquals("2条待发送短信", ((TextView) page("0").findViewById(R.id.count)).getText().toString());
		page("0").findViewById(R.id.btn_delete).performClick();
		ShadowLooper.idleMainLooper();
		// Deleting drops the message without sending it, so sent still holds only the record it
		// started with.
		assertEquals(1, state.sent.size());
		// The remaining message is now on the page tagged "1", which counts one pending.
		assertEquals("1条待发送短信", ((TextView) page("1").findViewById(R.id.count)).getText().toString());

		// With a limit of 0 the send is refused with an alert, and nothing is added to sent.
		state.smsLimit = 0;
		page("1").findViewById(R.id.btn_send).performClick();
		assertTrue(message(waitForAlert()).contains("超过最多发送"));
		assertEquals(1, state.sent.size());
	}
}
