/*
 * A PagerAdapter over a fixed list of prebuilt views. Each page's key object is the view itself.
 */
package com.dallalio.commonviews;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MyPageAdapter extends PagerAdapter {

	private List views;
	private ArrayList recycledViews = new ArrayList();
	
	public MyPageAdapter(List views) {
		this.views = views;
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View arg0) {
		
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public int getItemPosition(Object object)
	{
		// Returning POSITION_NONE makes ViewPager treat every page as removed on
		// notifyDataSetChanged, so all pages are added again.
		return POSITION_NONE;
	}
	@Override
	public Object instantiateItem(View arg0, int arg1) {

		// addView throws if the view already has a parent. The exception is swallowed and the same
		// view is still returned as the key.
		try {
			((ViewPager) arg0).addView((View)views.get(arg1), 0);
		}
		catch (Exception e) {
			
		}
		return views.get(arg1);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// This identity check works because instantiateItem returns the view as its key.
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
		
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
		
	}

}
