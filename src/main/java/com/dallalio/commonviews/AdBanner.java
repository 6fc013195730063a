/*
 * Builds a five-image advertising carousel. The constructor inflates a layout that holds a
 * ViewPager and a PageIndicator, sizes the pager, and calls initPages, which fills the pager with
 * one ImageView per drawable. Helper classes in this package get the banner instance and work
 * through its package-private fields: the page-change listener writes userScrolling and
 * currentIndex and moves the indicator, the click listener opens a full ad screen, and
 * AutoScrollTask sends a message to handler.
 */
package com.dallalio.commonviews;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallalio.R;

import java.util.ArrayList;
import java.util.List;

public class AdBanner {

	Context context;
	ViewPager viewPager;
	PageIndicator indicator;
	boolean userScrolling = false;
	boolean paused = false;
	
	private MyPageAdapter adapter;
	private List pageViews = new ArrayList();
	int currentIndex = 0;
	int[] imageResources = {R.drawable.tmp_banner4, R.drawable.tmp_banner1, R.drawable.tmp_banner2, R.drawable.tmp_banner5, R.drawable.tmp_banner3};

	private View rootView;

	public AdBanner(Context context, int width, int height) {
		this.context = context;

		rootView = LayoutInflater.from(this.context).inflate(R.layout.adbanner, null);
		viewPager = (ViewPager)rootView.findViewById(R.id.viewPager);
		indicator = (PageIndicator)rootView.findViewById(R.id.indicator);
		// The dot count comes from the length of imageResources, so there is one dot for each page
		// that initPages creates.
		indicator.setTotalCount(imageResources.length);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
		viewPager.setLayoutParams(lp);
		initPages();
		paused = false;
	}

	public View getRootView() {
		return rootView;
	}
	
	public void setPaused(boolean ua) {
		paused = ua;
	}
	
	/**
	 * Appends to pageViews rather than replacing it. The constructor calls it once.
	 */
	public void initPages() {
        for (int ir : imageResources) {
            ImageView iv = new ImageView(context);
            iv.setImageResource(ir);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            pageViews.add(iv);
        }

        //init Adbanner click event
        ((View) pageViews.get(0)).setOnClickListener(new AdClickListener(this));

        //pager adapter
        adapter = new MyPageAdapter(pageViews);
        viewPager.setAdapter(adapter);

        viewPager.setOnPageChangeListener(new AdPageChangeListener(this));

        //开启轮询
        handler.postDelayed(new AutoScrollTask(this), 5000);
    }
	
	/**
	 * Field initializers run before the constructor body, so handler already exists when initPages
	 * posts to it.
	 */
	Handler handler = new AutoScrollHandler(this);
}
