/*
 * Shows a searchable, letter-indexed list of entries copied from the app's business cache, with a
 * side bar that jumps through the list and a floating letter overlay. The overlay TextView is
 * added to the window in onCreate and removed in onDestroy. refreshList rebuilds the adapter from
 * cities, and the filter watcher and click listener receive this activity.
 */
package com.dallalio;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

public class AirCitySelectActivity extends Activity{
	
	/**
	 * 列表
	 */
	private ListView cityList;
	/**
	 * 右侧索引栏
	 */
	private AirCitySideBar sideBar;
	/**
	 * 中间显示的字母索引
	 */
	private TextView overlayText;
	private WindowManager windowManager;
	ArrayListSectionAdapter adapter;
	EditText searchInput;
	ArrayList cities; 
	
	final void refreshList() {
		// Sorting and attaching the side bar happen only for a non-empty list; an empty list still
		// gets an adapter so nothing shows, and the side bar keeps no list view, so touching it
		// only shows the overlay.
		if(cities.size() != 0) {
			Collections.sort(cities,new ItemCodeComparator());
			adapter = new ArrayListSectionAdapter(this, cities);
			cityList.setAdapter(adapter);
			sideBar.setListView(cityList);
		} else {
			adapter = new ArrayListSectionAdapter(this, cities);
			cityList.setAdapter(adapter);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The input mode is set before super.onCreate so the keyboard stays hidden when the screen
		// opens, even though a search field is present.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.air_city_select);
		cityList = (ListView) findViewById(R.id.air_city_list);
		sideBar = (AirCitySideBar) findViewById(R.id.air_city_side_bar);
		overlayText = (TextView) LayoutInflater.from(this).inflate(R.layout.list_position, null);
		searchInput = (EditText) findViewById(R.id.air_city_in);
		searchInput.addTextChangedListener(new CityFilterWatcher(this));
		
		overlayText.setVisibility(View.INVISIBLE);
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Not focusable and not touchable, so the overlay never takes input from the list beneath
		// it.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, 
				WindowManager.LayoutParams.WRAP_CONTENT, 
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		windowManager.addView(overlayText, lp);
		sideBar.setTextView(overlayText);
		cityList.setOnItemClickListener(new CityClickListener(this));
		// ArrayList.clone is shallow: sorting this copy leaves the cache's order alone, but the
		// entries themselves are shared.
		cities = (ArrayList) DallaLioApp.getInstance().businessCache.clone();
		refreshList();
	}
	
	@Override
	protected void onDestroy() {
		// Removes the view added to the window manager in onCreate; without this the overlay
		// window would outlive the activity.
		windowManager.removeView(overlayText);
		super.onDestroy();
	}
}
