/*
 * Checks the lottery hall's list, countdown and navigation, with LotteryTestSupport starting a
 * backend before each test and stopping it after. The test finds the row for lottery 11 and checks
 * its title, name and countdown. It then rewrites that item's end time to check the countdown's
 * day form, opens the game, and uses the hall's back button to check which screens finish.
 */
package com.dallalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dallalio.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HallActivityTest {
	@Before
	public void setUp() throws Exception {
		LotteryTestSupport.start();
	}

	@After
	public void tearDown() {
		// App threads are settled before the support backend stops.
		com.dallalio.Settle.appThreads();
		LotteryTestSupport.stop();
	}

	@Test
	public void hallListsDrawsAdvertAndOpensGame() throws Exception {
		final HallActivity hall = LotteryTestSupport.openHall();
		// The advert text arriving in contentView marks the hall as loaded.
		LotteryTestSupport.await(() -> hall.contentView.getText().toString().contains("每周二"));
		int row = -1;
		// The first nine items are searched for lottery 11; if none matches, row stays -1.
		for (int i = 0; i < 9; i++) {
			if (((HallAdapter) hall.listView.getAdapter()).getItemAt(i).lotteryId == 11) row = i;
		}
		// Measuring and laying out at 480 by 4000 makes the ListView create child views, so
		// getChildAt can return the row.
		hall.listView.measure(0, 0);
		hall.listView.layout(0, 0, 480, 4000);
		View view = hall.listView.getChildAt(row);
		String issue = ((HallAdapter) hall.listView.getAdapter()).getItemAt(row).issue;
		assertEquals("第" + issue + "期", ((TextView) view.findViewById(R.id.hall_item_title)).getText().toString());
		assertEquals("双色球", ((TextView) view.findViewById(R.id.hall_item_issue_no)).getText().toString());
		// The regex requires a two-digit hours, minutes and seconds countdown with no day part.
		assertTrue(((TextView) view.findViewById(R.id.hall_item_issue_date)).getText().toString().matches("距截止\\d\\d:\\d\\d:\\d\\d"));
		// an issue that closes in five days and three hours
		HallAdapter adapter = (HallAdapter) hall.listView.getAdapter();
		// (5*24+3) hours is 123 × 3,600,000 = 442,800,000 ms. The added 30 s keeps the remainder
		// above 5 days 03:00:00 while time passes before rendering, so the prefix checked below
		// holds; the format drops milliseconds.
		adapter.getItemAt(row).endTime = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date(System.currentTimeMillis() + (5 * 24 + 3) * 3600000L + 30000));
		assertTrue(((TextView) adapter.getView(row, null, hall.listView).findViewById(R.id.hall_item_issue_date)).getText()
				.toString().startsWith("距截止5天03:00:"));
		// Tapping the row starts LotteryActivity11 with the lottery id and the row's issue.
		hall.listView.performItemClick(view, row, 0);
		Intent intent = Shadows.shadowOf(hall).getNextStartedActivity();
		assertEquals(LotteryActivity11.class.getName(), intent.getComponent().getClassName());
		assertEquals(11, intent.getIntExtra("lottery_id", 0));
		assertEquals(issue, intent.getStringExtra("issue_no"));

		// back from the hall closes the lottery screens below it; screens opened later stay open
		org.robolectric.android.controller.ActivityController<LotteryActivity11> game =
				org.robolectric.Robolectric.buildActivity(LotteryActivity11.class, intent).setup().pause();
		LotteryTestSupport.click(hall, R.id.back_button);
		assertTrue(hall.isFinishing());
		// The game is checked for finishing once it resumes.
		assertTrue(game.resume().get().isFinishing());
		// A hall opened after the back press is not finished.
		assertFalse(LotteryTestSupport.openHall().isFinishing());
	}
}
