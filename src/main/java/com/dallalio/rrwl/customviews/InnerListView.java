package com.dallalio.rrwl.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ScrollView;

/** A list inside a ScrollView: while a finger is on the list, the list scrolls, not the page. */
public class InnerListView extends ListView {
	private ScrollView parentScroll;

	public InnerListView(Context context) {
		super(context);
	}

	public InnerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setParentScroll(ScrollView parentScroll) {
		this.parentScroll = parentScroll;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (parentScroll != null) {
			int action = ev.getAction();
			// While the gesture lasts the ScrollView is told not to intercept; up or cancel
			// releases it. Without a parent set, normal handling applies.
			parentScroll.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
		}
		return super.onInterceptTouchEvent(ev);
	}
}
