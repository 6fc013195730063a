/*
 * Opens ScoreMainActivity for a logged-in PersonalSession and waits until the list controller's
 * adapter holds two records, since the records arrive after setup returns. It then checks three
 * things: the pager has a single page, the list is visible and the empty view hidden, and the
 * first row has the expected caption and signed score. The session is stopped in finally, so a
 * failed assertion doesn't leave it running.
 */
package com.dallalio.scoremgr;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dallalio.PersonalSession;
import com.dallalio.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Score history: the server's records in the pager's list, newest first. */
@RunWith(RobolectricTestRunner.class)
public class ScoreMainActivityTest {

	@Test
	public void scoreRecordsAreListedNewestFirst() throws Exception {
		PersonalSession session = new PersonalSession().login();
		try {
			final ScoreMainActivity screen = Robolectric.setupActivity(ScoreMainActivity.class);
			PersonalSession.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return screen.listController.adapter.getCount() == 2;
				}
			});
			// A single pager page holds the score list.
			assertEquals(1, ((ViewPager) screen.findViewById(R.id.pager)).getAdapter().getCount());
			ScoreListController list = screen.listController;
			assertEquals(View.VISIBLE, list.listView.getVisibility());
			assertEquals(View.GONE, list.emptyView.getVisibility());
			// Passing a null convertView makes the adapter inflate a fresh row for position 0. Its
			// score is shown with a leading plus sign.
			View row = list.adapter.getView(0, null, list.listView);
			assertEquals("话费充值", ((TextView) row.findViewById(R.id.scorelistCaption)).getText().toString());
			assertEquals("+50", ((TextView) row.findViewById(R.id.scorelistScore)).getText().toString());
		} finally {
			session.stop();
		}
	}
}
