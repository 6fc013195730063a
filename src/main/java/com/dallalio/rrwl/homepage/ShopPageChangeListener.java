/*
 * Passes ViewPager page selection on to a ShopPopupView: it stores the new position in that view's
 * currentIndex, then asks it to show that item; the scrolling callbacks do nothing.
 */
package com.dallalio.rrwl.homepage;

import android.support.v4.view.ViewPager;

/** Shows the shop of the page the user turns to. */
class ShopPageChangeListener implements ViewPager.OnPageChangeListener {
	final ShopPopupView owner;

	ShopPageChangeListener(ShopPopupView owner) {
		this.owner = owner;
	}

	@Override
	public void onPageSelected(int position) {
		owner.currentIndex = position;
		owner.showItem(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
