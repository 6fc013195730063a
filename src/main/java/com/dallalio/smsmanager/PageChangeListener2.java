/*
 * Keeps the pager's current index in step with the visible page and binds that page's buttons when
 * it is selected.
 */
package com.dallalio.smsmanager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Makes the selected page the current one and binds its buttons.
 */
class PageChangeListener2 implements ViewPager.OnPageChangeListener {
	final PendingSmsPager owner;

	PageChangeListener2(PendingSmsPager pendingsmspager) {
		owner = pendingsmspager;
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	@Override
	public void onPageScrolled(int i, float f, int j) {
	}

	@Override
	public void onPageSelected(int i) {
		// Set before bindPage, so the index already holds the new page when bindPage runs.
		owner.currentIndex = i;
		owner.bindPage(i, (View) owner.views.get(i));
	}
}
