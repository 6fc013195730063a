/*
 * Serves the welcome guide's prepared views as ViewPager pages.
 */
package com.dallalio;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages of the welcome guide: the views WelcomeActivity prepared in pageViews.
 */
class WelcomePagerAdapter extends PagerAdapter {

	final WelcomeActivity activity;

	WelcomePagerAdapter(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The page count follows the list's size when the pager asks for it.
		return activity.pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so identity comparison is
		// enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The list must hold View objects, because it is cast without a check.
		View view = (View) activity.pageViews.get(position);
		container.addView(view, 0);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes exactly the view that instantiateItem added, so the same view can be added again
		// when the page comes back.
		container.removeView((View) object);
	}
}
