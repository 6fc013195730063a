/*
 * Follows the draw results and rules entries in the hall's menu and checks the screens they start.
 * Draw rows come from the lottery stub server, so each list is awaited before its rows are read.
 * Rows are looked up by their displayed title, not by position. The rules test checks both the URL
 * the WebView loaded and the text of the asset file behind it.
 */
package com.dallalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dallalio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Draw results and the rules, opened from the hall's menu. */
@RunWith(RobolectricTestRunner.class)
public class LotteryInfoScreensTest {
	@Before
	public void setUp() throws Exception {
		// The returned server is not kept because these tests only read what it serves.
		LotteryTestSupport.start();
	}

	@After
	public void tearDown() {
		com.dallalio.Settle.appThreads();
		LotteryTestSupport.stop();
	}

	/**
	 * Returns the first direct child whose tv_title equals name; if no child matches, it fails
	 * with an AssertionError carrying the name.
	 */
	static View rowOf(ViewGroup rows, String name) {
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString().equals(name)) return rows.getChildAt(i);
		}
		throw new AssertionError(name);
	}

	@Test
	public void drawResultsOfAllAndOneLottery() throws Exception {
		HallActivity hall = LotteryTestSupport.openHall();
		LotteryTestSupport.click(hall, R.id.hall_menu_button);
		LotteryTestSupport.click(hall, R.id.hall_awards_button);
		LotteryOpenAwardActivity all = LotteryTestSupport.next(hall, LotteryOpenAwardActivity.class);
		final LinearLayout rows = (LinearLayout) all.findViewById(R.id.ll_issues);
		// Waits until all nine lottery rows have been added.
		LotteryTestSupport.await(() -> rows.getChildCount() == 9);
		View ssq = rowOf(rows, "双色球");
		assertEquals(7, ((ViewGroup) ssq.findViewById(R.id.ll_ball_numbers)).getChildCount());
		assertEquals(8, ((ViewGroup) rowOf(rows, "七乐彩").findViewById(R.id.ll_ball_numbers)).getChildCount());
		// Clicking a row opens the same activity for that one lottery, which lists ten issues.
		ssq.performClick();
		LotteryOpenAwardActivity one = LotteryTestSupport.next(all, LotteryOpenAwardActivity.class);
		final LinearLayout issues = (LinearLayout) one.findViewById(R.id.ll_issues);
		LotteryTestSupport.await(() -> issues.getChildCount() == 10);
		// Issue numbers are eleven digits between 第 and 期.
		assertTrue(((TextView) issues.getChildAt(0).findViewById(R.id.tv_issue_number)).getText().toString().matches("第\\d{11}期"));
	}

	@Test
	public void rulesPortalOpensRulePageAsset() throws Exception {
		HallActivity hall = LotteryTestSupport.openHall();
		LotteryTestSupport.click(hall, R.id.hall_menu_button);
		LotteryTestSupport.click(hall, R.id.hall_rule_button);
		LotteryRulePortalActivity portal = LotteryTestSupport.next(hall, LotteryRulePortalActivity.class);
		ListView list = (ListView) portal.findViewById(R.id.rule_entry_button);
		assertEquals(9, list.getAdapter().getCount());
		int row = 0;
		while (!((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.portal_info_text)).getText().toString().equals("双色球")) row++;
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		LotteryRuleActivity rule = LotteryTestSupport.next(portal, LotteryRuleActivity.class);
		assertEquals("双色球玩法规则", ((TextView) rule.findViewById(R.id.lottery_rule_title)).getText().toString());
		WebView page = (WebView) rule.findViewById(R.id.rule_content);
		// The 双色球 page is lottery_11.html, matching the id 11 used by LotteryActivity11 and
		// LotteryPartnerTest.
		assertEquals("file:///android_asset/rule/lottery_11.html", Shadows.shadowOf(page).getLastLoadedUrl());
		// Robolectric's WebView only records the URL, so the asset's own text is read to check its
		// content.
		assertTrue(com.dallalio.RandomUtils.readAssetText(rule.getResources(), "rule/lottery_11.html").contains("红球1-33中选6个"));
	}
}
