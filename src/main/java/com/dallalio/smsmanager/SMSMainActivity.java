/*
 * Hosts the message manager: a two-page ViewPager with sent messages at index 0 and pending ones
 * at index 1, plus tab labels, an add button and a close button. onCreate sets context, then
 * builds views, then pages, since setupPages needs the pager and adapter from initViews.
 * currentPage, kept current by PageChangeListener, decides which page onStart, onResume and
 * onActivityResult reload. reloadOnStart lets a cancelled editor skip one sent-page reload.
 */
package com.dallalio.smsmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.R;
import com.dallalio.rrwl.adapters.MyPageAdapter;
import com.dallalio.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class SMSMainActivity extends FragmentActivity{
	/*第一列的图标*/
	ImageView firstTabIcon;
	/*第二列的图标*/
	ImageView secondTabIcon;
	/*视图页面*/
	ViewPager viewPager;
	/*已发短信页面*/
	SentSmsList sentPage;
	/*待发短信页面*/
	UnsentPage unsentPage;
	/**
	 * Root views handed to MyPageAdapter; their order fixes the page indexes used across the
	 * package.
	 */
	private List pages = new ArrayList();
	/*适配器*/
	private MyPageAdapter pageAdapter;
	/*当前页面*/
	int currentPage = 0;
	/*onStart时是否刷新已发短信页面*/
	private boolean reloadOnStart = true;
	/*上下文*/
	Context context;

	/*添加短信的requestcode*/
	public static int addRequestCode = 0;
	
	/**
	 * Must run before setupPages, which uses the pageAdapter and viewPager assigned here.
	 */
	private void initViews(){
		firstTabIcon = (ImageView)findViewById(R.id.first_tab_icon);
		firstTabIcon.setVisibility(View.VISIBLE);
		secondTabIcon = (ImageView)findViewById(R.id.second_tab_icon);
		secondTabIcon.setVisibility(View.GONE);
		TextView left = (TextView)findViewById(R.id.left);
		left.setOnClickListener(new FirstTabClickListener(this));
		TextView right = (TextView)findViewById(R.id.right);
		right.setOnClickListener(new SecondTabClickListener(this));
		viewPager = (ViewPager)findViewById(R.id.pager);
		pageAdapter = new MyPageAdapter(pages);
		viewPager.setAdapter(pageAdapter);
		Button add = (Button)findViewById(R.id.addButton);
		add.setOnClickListener(new AddSmsClickListener(this));
		Button finishMain = (Button)findViewById(R.id.btn_finish_main);
		finishMain.setOnClickListener(new FinishMainClickListener(this));
	}
	
	/**
	 * Creates the sent and unsent pages and gives their root views to the adapter in index order,
	 * 0 then 1.
	 */
	public void setupPages(){
		pages.clear();
		if (sentPage == null) {
			sentPage = new SentSmsList(context);
			pages.add(sentPage.getRootView());
		} 
		if (unsentPage == null) {
			unsentPage = new UnsentPage(context, this);
			pages.add(unsentPage.getRootView());
		}
		pageAdapter.updatePages(pages);
		
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		viewPager.setCurrentItem(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// On success, refreshes the unsent page if it is showing, otherwise switches to it and
		// PageChangeListener reloads it; adding from page 0 therefore lands on page 1.
		Logger.info("smsMainActivity--> result = " + resultCode);
		if (resultCode == RESULT_OK) {
			if (requestCode == addRequestCode) {
				if (currentPage == 1) {
					unsentPage.refresh();
				} else {
					viewPager.setCurrentItem(1);
				}
			}
		}else{
			// Any other result, such as the editor closed by its close button, clears the flag so
			// the next onStart skips reloading the sent page.
			reloadOnStart = false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_main);
		// Assigned first because initViews, the listeners and both pages read it.
		context = this;
		this.initViews();
		this.setupPages();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the unsent page reloads on resume; the sent page is reloaded in onStart.
		if (currentPage == 1 && unsentPage != null) {
			unsentPage.refresh();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The sent page reloads only when it is showing and the flag allows; resetting the flag
		// afterwards limits the skip to one start.
		if (reloadOnStart) {
			if (currentPage == 0) {
				sentPage.loadSentSms();
			} 
		}
		reloadOnStart = true;
		
	}

}
