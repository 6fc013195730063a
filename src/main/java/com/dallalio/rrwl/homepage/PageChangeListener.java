package com.dallalio.rrwl.homepage;

import android.support.v4.view.ViewPager;

/** Shows the goods of the category page the user turns to. */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final MapShopGoodsActivity activity;

	PageChangeListener(MapShopGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Only selection matters; the scroll callbacks below do nothing.
		activity.selectPage(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
