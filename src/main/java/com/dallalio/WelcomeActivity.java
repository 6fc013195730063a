/*
 * Four-page welcome guide shown in a ViewPager. The pages are built from the same guide layout on
 * different backgrounds, and only the last one shows an open button. Touches first pass through a
 * GestureDetector driven by WelcomeFlingListener. The back key calls goToMain, which starts the
 * main tab screen unless the launching intent has a "type" extra, and then finishes.
 */
package com.dallalio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class WelcomeActivity extends Activity {

	// 翻页标志
	int currentPage = 0;
	// 手势检测
	private GestureDetector gestureDetector;
	// 操作判定最小水平移动距离
	int swipeThreshold;
	// 背景图片
	int[] pageBackgrounds;
	// 页面引导页
	List pageViews;
	// 视图翻页支持
	private ViewPager pager;

	// 跳转到主页面
	void goToMain() {
		// When opened with a "type" extra the guide only finishes and returns to whoever started
		// it; otherwise it starts NewTabMainActivity first.
		if (getIntent().getStringExtra("type") == null) {
			Intent intent = new Intent(this, NewTabMainActivity.class);
			startActivity(intent);
		}
		finish();
	}

	// 重写派遣触摸事件
	@Override
	public boolean dispatchTouchEvent(final MotionEvent ev) {
		// When the detector consumes the event, the event is turned into ACTION_CANCEL before
		// normal dispatch, so the pager and buttons abort their gesture instead of acting on it.
		if (gestureDetector.onTouchEvent(ev)) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		gestureDetector = new GestureDetector(new WelcomeFlingListener(this));
		// 判定翻页的最小移动距离
		final DisplayMetrics dms = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dms);
		// A swipe must travel a third of the screen width, for example 360 pixels on a display
		// 1080 pixels wide.
		swipeThreshold = dms.widthPixels / 3;
		// 定义包含页面的背景图片
		pageBackgrounds = new int[] { R.drawable.welcome_1,
									  R.drawable.welcome_2, 
									  R.drawable.welcome_3,
									  R.drawable.enter_bg
									 };
		// 准备将被引用到的多个视图
		pageViews = new ArrayList();
		// A null parent makes inflate return each page without attaching it to any parent.
		final ViewGroup main = null;
		final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// 加上页面元素
		View view = inflater.inflate(R.layout.guide, main);
		LinearLayout ll=(LinearLayout)view.findViewById(R.id.main_view);
		ll.setBackgroundResource(pageBackgrounds[0]);
		pageViews.add(ll);
		view = inflater.inflate(R.layout.guide, main);
		ll=(LinearLayout)view.findViewById(R.id.main_view);
		ll.setBackgroundResource(pageBackgrounds[1]);
		pageViews.add(view);
		view = inflater.inflate(R.layout.guide, main);
		ll=(LinearLayout)view.findViewById(R.id.main_view);
		ll.setBackgroundResource(pageBackgrounds[2]);
		pageViews.add(view);
		view = inflater.inflate(R.layout.guide, main);
		ll=(LinearLayout)view.findViewById(R.id.main_view);
		ll.setBackgroundResource(pageBackgrounds[3]);
		Button openBtn=(Button)view.findViewById(R.id.open_btn);
		openBtn.setVisibility(View.VISIBLE);
		openBtn.setOnClickListener(new WelcomeStartListener(this));
		pageViews.add(view);
		// 配置视图翻页支持
		pager = (ViewPager) findViewById(R.id.viewpager);
		pager.setAdapter(new WelcomePagerAdapter(this));
		pager.setOnPageChangeListener(new WelcomePageChangeListener(this));
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// The back key leads to goToMain, and super is not called for it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goToMain();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
