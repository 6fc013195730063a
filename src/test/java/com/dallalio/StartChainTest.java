/*
 * Checks the launch chain: on a first start it runs from the splash through the guide and the tab
 * host to the home grid, and once the guide has been seen it goes from the splash straight to the
 * tab host. At each step the test takes the intent the previous activity queued, using next, and
 * builds the target activity from it by hand. Robolectric only records activity starts and does
 * not perform them.
 */
package com.dallalio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.dallalio.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTabHost;


@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

	/**
	 * Removes and returns the oldest intent the activity started, or null when none is queued.
	 */
	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void firstStartGoesThroughTheGuideToTheHomeGrid() {
		// A cleared flag means the guide has not been seen; the test then expects it to become
		// "true" after the last guide page's button.
		PrefsUtil.putString("welcomeshow", null);
		PrefsUtil.putBoolean("ad_close", false);
		HomeServers.unsetMenu();
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		splash.findViewById(R.id.skip_button).performClick();
		Intent intent = next(splash);
		assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());

		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.viewpager);
		pager.setCurrentItem(3);
		// Index 3 is the fourth and last guide page, the one whose view holds open_btn.
		assertEquals(3, welcome.currentPage);
		((android.view.View) welcome.pageViews.get(3)).findViewById(R.id.open_btn).performClick();
		intent = next(welcome);
		assertEquals(NewTabMainActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("true", PrefsUtil.getString("welcomeshow"));

		NewTabMainActivity tabs = Robolectric.buildActivity(NewTabMainActivity.class, intent).setup().get();
		// Robolectric's TabHost only records the tabs: start the current tab's activity from its intent.
		ShadowTabHost.ShadowTabSpec tab = Shadow.extract(shadowOf(tabs.getTabHost()).getCurrentTabSpec());
		assertEquals("home", tabs.getTabHost().getCurrentTabTag());
		MainActivity home = Robolectric.buildActivity(MainActivity.class, tab.getContentAsIntent()).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.gridMain);
		// The home grid holds 17 items in this start state.
		assertEquals(17, grid.getAdapter().getCount());
	}

	@Test
	public void splashSkipsTheGuideOnceSeen() {
		PrefsUtil.putString("welcomeshow", "true");
		PrefsUtil.putBoolean("ad_close", true);
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// Two seconds of looper time pass with no click, so the tab host intent must come from the
		// splash's own timed start.
		ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(NewTabMainActivity.class.getName(), next(splash).getComponent().getClassName());
	}

	@Test
	public void skipStartsTheNextScreenOnce() {
		PrefsUtil.putString("welcomeshow", "true");
		PrefsUtil.putBoolean("ad_close", false);
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		splash.findViewById(R.id.skip_button).performClick();
		assertEquals(NewTabMainActivity.class.getName(), next(splash).getComponent().getClassName());
		// After skip, the same 2 s must queue nothing more: the timed start does not fire a second
		// time.
		ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(null, next(splash));
	}
}
