/*
 * Each message moves the banner's pager to the next image, or wraps to the first after the last,
 * unless the banner is paused or the user is scrolling; either way another AutoScrollTask is
 * posted after 5000 ms.
 */
package com.dallalio.commonviews;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler
{
	final AdBanner banner;
	
	AutoScrollHandler(AdBanner outerClass) {
		banner = outerClass;
	}
	
	public void handleMessage(Message msg) {
		if(!banner.paused)
		{
			if(!banner.userScrolling)
			{
				// With three images, index 2 wraps to 0.
				if(banner.currentIndex < banner.imageResources.length - 1) {
					banner.viewPager.setCurrentItem(++banner.currentIndex);
				} else {
					banner.currentIndex = 0;
					banner.viewPager.setCurrentItem(banner.currentIndex);
				}
			}
		}

		//继续自动轮询
		banner.handler.postDelayed(new AutoScrollTask(banner), 5000);
	}
}
