/*
 * Checks the message screens against a logged-in session that is created before each test and
 * stopped after app threads are settled. The test waits for the list adapter, opens the second
 * row's detail and checks in the server store that message 2 is marked read. It then taps the
 * prize's action button and waits for two things in turn: the store recording the prize as
 * collected, then the detail item's status becoming empty. After that it checks the button label
 * and the user's ticket amount.
 */
package com.dallalio.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dallalio.PersonalSession;
import com.dallalio.R;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.PersonalCommands;

/** Messages: the list, a prize message read and its prize collected. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
	private PersonalSession session;

	@Before
	public void login() throws Exception {
		session = new PersonalSession().login();
	}

	@After
	public void stop() {
		com.dallalio.Settle.appThreads();
		session.stop();
	}

	@Test
	public void prizeMessageIsReadAndItsPrizeCollected() throws Exception {
		final MessgeNotifyActiviy list = Robolectric.setupActivity(MessgeNotifyActiviy.class);
		// The adapter stays null until the list reply arrives, so getCount would fail without this
		// wait.
		PersonalSession.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.adapter != null;
			}
		});
		assertEquals(3, list.adapter.getCount());
		// Row 1 is the second message, and its title must be the prize notice.
		View row = list.adapter.getView(1, null, list.listView);
		assertEquals("中奖通知", ((TextView) row.findViewById(R.id.notice_title)).getText().toString());

		// Position 1 and id 1 pick the same row the title was read from.
		list.listView.performItemClick(row, 1, 1);
		Intent intent = shadowOf(list).getNextStartedActivity();
		final MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
		PersonalSession.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return detail.adapter.getCount() == 1;
			}
		});
		// Server-side state, used to check effects the screens do not show.
		final PersonalCommands.State state = session.server.store().area(PersonalCommands.State.class);
		// Opening the detail is enough to set message 2's read flag to "1".
		assertEquals("1", state.message("2").read);
		ListView lotteries = (ListView) detail.findViewById(R.id.lottery_special_list);
		View item = detail.adapter.getView(0, null, lotteries);
		assertEquals("现金券", ((TextView) item.findViewById(R.id.plan_id)).getText().toString());
		item.findViewById(R.id.action_button).performClick();
		PersonalSession.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return state.message("2").prizes.get(0).collected;
			}
		});
		// The store can change before the detail list refreshes, so the item's status is waited
		// for separately.
		PersonalSession.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "".equals(((MessageEntry) detail.items.get(0)).getStatus());
			}
		});
		// Builds the row view again so it shows the refreshed item.
		item = detail.adapter.getView(0, null, lotteries);
		assertEquals("已领取", ((TextView) item.findViewById(R.id.action_button)).getText().toString());
		// User 1001's ticket amount after collecting, compared as the plain string 25.00.
		assertEquals("25.00", state.ticket("1001").toPlainString());
	}
}
