/*
 * Adapts a list of ready-made page views to a pager, keeping a parallel list of each view's String
 * tag so pages can be matched again after the list changes. The constructor and updatePages both
 * replace the view list and rebuild the tag list in the same order, so index i in tags always
 * belongs to index i in views. instantiateItem adds the view at a position to the pager container,
 * and getItemPosition maps a view back to its index through its tag.
 */
package com.dallalio.rrwl.adapters;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are matched by their String tag, so every view passed in must carry a String tag; tags are
 * copied once here and again in updatePages.
 */
public class MyPageAdapter extends PagerAdapter
{
	private List views;
	private ArrayList tags = new ArrayList();

	public MyPageAdapter(List viewList)
	{
		this.views = viewList;
		for (int i = 0; ; i++)
		{
			if (i >= this.views.size())
				return;
			// Throws ClassCastException if a view's tag is not a String.
			this.tags.add((String)((View)this.views.get(i)).getTag());
		}
	}

	public void updatePages(List viewList)
	{
		this.views = viewList;
		this.tags.clear();
		for (int i = 0; ; i++)
		{
			if (i >= this.views.size())
			{
				// Called only after the tag list is fully rebuilt, so the pager's following
				// getItemPosition calls see the new tags.
				notifyDataSetChanged();
				return;
			}
			View view = (View)this.views.get(i);
			this.tags.add((String)view.getTag());
		}
	}

	@Override
	public void destroyItem(View view, int position, Object object)
	{
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		((ViewPager)container).removeView((View)object);
	}

	@Override
	public void finishUpdate(View view)
	{
	}

	@Override
	public int getCount()
	{
		return this.views.size();
	}

	@Override
	public int getItemPosition(Object object)
	{
		Object tag = ((View)object).getTag();
		for (int i = 0; i < this.tags.size(); i++)
		{
			// Returns the first index whose tag equals the view's tag; a view whose tag is absent
			// from the new list gets -2 instead.
			if (tag.equals(this.tags.get(i)))
				return i;
		}
		return -2;
	}

	@Override
	public Object instantiateItem(View view, int position)
	{
		String tag = (String)this.tags.get(position);
		View pageView = (View)this.views.get(position);
		((ViewPager)view).addView(pageView);
		// Re-applies the tag stored for this position, so the view's tag again matches
		// tags.get(position).
		pageView.setTag(tag);
		return pageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader)
	{
	}

	@Override
	public Parcelable saveState()
	{
		return null;
	}

	@Override
	public void startUpdate(View view)
	{
	}
}
