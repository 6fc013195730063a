/*
 * Keeps WelcomeActivity.currentPage in step with the guide page the ViewPager has selected.
 */
package com.dallalio;

import android.support.v4.view.ViewPager;

/**
 * Keeps WelcomeActivity.currentPage on the page the guide shows.
 */
class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {

	final WelcomeActivity activity;

	WelcomePageChangeListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	public void onPageSelected(int position) {
		// Only page selection matters here; the scroll callbacks below deliberately do nothing.
		activity.currentPage = position;
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
