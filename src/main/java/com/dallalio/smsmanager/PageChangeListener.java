/*
 * Keeps the main activity's tab icons and currentPage in step with the pager, and reloads
 * whichever page becomes visible.
 */
package com.dallalio.smsmanager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 切换到某页的监听
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final SMSMainActivity activity;

	PageChangeListener(SMSMainActivity smsmainactivity) {
		activity = smsmainactivity;
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}

	@Override
	public void onPageScrolled(int i, float f, int j) {

	}

	@Override
	public void onPageSelected(int i) {
		// Index 0 is the sent page and any other index the unsent page, matching the order
		// setupPages adds them.
		if (i == 0) {
			activity.firstTabIcon.setVisibility(View.VISIBLE);
			activity.secondTabIcon.setVisibility(View.GONE);
			activity.sentPage.loadSentSms();
		} else {
			activity.firstTabIcon.setVisibility(View.GONE);
			activity.secondTabIcon.setVisibility(View.VISIBLE);
			activity.unsentPage.refresh();
		}
		// Recorded last, so tab clicks, onResume, onStart and onActivityResult all see the page
		// now shown.
		activity.currentPage = i;
	}
}
