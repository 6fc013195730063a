/*
 * Keeps AdBanner in step with the pager. Scroll-state changes set the userScrolling flag, and each
 * page selection stores the new index and moves the dot indicator.
 */
package com.dallalio.commonviews;

import android.support.v4.view.ViewPager;

class AdPageChangeListener implements ViewPager.OnPageChangeListener {

	final AdBanner banner;
	
	AdPageChangeListener(AdBanner outerClass) {
		banner = outerClass;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// In ViewPager, state 1 is dragging and state 2 is settling. Idle (0) leaves the flag as
		// it was.
		if(state == 1) {
			banner.userScrolling = true;
		} else if(state == 2) {
			banner.userScrolling = false;
		}
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	
	@Override
	public void onPageSelected(int arg0) {
		banner.currentIndex = arg0;
        // This is the page that was just selected, so the pager stays on it. The indicator then
        // moves to that index.
        banner.viewPager.setCurrentItem(banner.currentIndex);
        banner.indicator.setCurrentPosition(banner.currentIndex);
	}
}
