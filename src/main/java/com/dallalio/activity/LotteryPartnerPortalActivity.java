/*
 * Lists shared bets fetched from the server, filtered by a lottery spinner and sorted by one of
 * three tabs. onResume asks for the list each time the page returns to the foreground, with
 * PortalCallback receiving the reply. filterSyndicates keeps the entries matching the selected
 * lottery and hands a new adapter to the ListView through a posted runnable. updateTabs restyles
 * the tabs and re-sorts whatever adapter is installed.
 */
package com.dallalio.activity;

import com.dallalio.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.dallalio.AppConfig;
import com.dallalio.AppManager;
import com.dallalio.FinishableActivity;
import com.dallalio.ViewUtils;
import com.dallalio.order.SyndicateInfoResponse;
import com.dallalio.request2.IssueStatusRequest;

import java.util.ArrayList;
import java.util.List;

public class LotteryPartnerPortalActivity extends FinishableActivity {
	
	void initViews() {

		PortalClickListener listener = new PortalClickListener(this); 
	
		ViewUtils.setOnClickListener(this, R.id.btn_back, listener);
		ViewUtils.setOnClickListener(this, R.id.btn_publish, listener);
	
		ViewUtils.setOnClickListener(this, R.id.lla_tab_all, listener);
		ViewUtils.setOnClickListener(this, R.id.lla_tab_ongoing, listener);
		ViewUtils.setOnClickListener(this, R.id.lla_tab_finish, listener);
	
		// 彩种名称列表，第一项为所有合买
		ArrayList<String> arrayList = AppManager.getInstance().getConfig().getNames();
		// Index 0 is the "all syndicates" entry, so each configured name sits one position after
		// its place in getNames.
		String[] lotteryNames = new String[arrayList.size() + 1];
	
		lotteryNames[0] = "所有合买";
		for (int i = 0; i < arrayList.size(); ++i) {
			lotteryNames[i+1] = arrayList.get(i);
		}
	
		lotteryTypeSpinner = (Spinner) findViewById(R.id.lottery_spinner);
		ArrayAdapter<String> lotteryList = new ArrayAdapter<String>(this , R.layout.partner_spinner,  lotteryNames);
		lotteryList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		lotteryTypeSpinner.setAdapter(lotteryList);
		lotteryTypeSpinner.setOnItemSelectedListener(new PortalSpinnerListener(this));
		
		tabAll = findViewById(R.id.lla_tab_all);
		tabOngoing = findViewById(R.id.lla_tab_ongoing);
		tabClosed = findViewById(R.id.lla_tab_finish);
		
		syndicateList = (ListView) findViewById(R.id.record_details);
		syndicateList.setOnItemClickListener(new PortalItemClickListener(this));
		
		updateTabs();
	}
	
	/**
	 * 点选彩种的控件
	 */
	Spinner lotteryTypeSpinner;
	/**
	 * 显示合买标签的控件
	 */
	View
	tabAll, tabOngoing, tabClosed;
	/**
	 * 调用服务接口获得合买列表
	 */
	SyndicateInfoResponse[] 
	syndicates;

	/**
	 * 当前选择在其中的标签
	 */
	int selectedTab = 0;
	
	void updateTabs() {
		
		tabAll.setBackgroundResource(selectedTab == 0 ? R.drawable.button1_top_selected : R.drawable.button1_top);
		tabOngoing.setBackgroundResource(selectedTab == 1 ? R.drawable.button2_center : R.drawable.button2_mid);
		tabClosed.setBackgroundResource(selectedTab == 2 ? R.drawable.button3_bottom : R.drawable.button3_down);
		
		// Each tab's tag is parsed as boolean text; any value other than "true" in any case reads
		// as false. The result picks the check icon and the sort flag.
		boolean isAutoUpdate = Boolean.parseBoolean(tabAll.getTag().toString());
		boolean isTimeUpdate = Boolean.parseBoolean(tabOngoing.getTag().toString());
		boolean isAutoCancel = Boolean.parseBoolean(tabClosed.getTag().toString());

		ViewUtils.setImageResource(this, R.id.img_tab_all, isAutoUpdate ? R.drawable.check_checked : R.drawable.check_unchecked);
		ViewUtils.setImageResource(this, R.id.img_tab_ongoing, isTimeUpdate ? R.drawable.check_checked : R.drawable.check_unchecked);
		ViewUtils.setImageResource(this, R.id.img_tab_finish, isAutoCancel ? R.drawable.check_checked : R.drawable.check_unchecked);
		
		// The adapter is null until a list has been loaded, and in that case only the styling
		// changes.
		IssueListAdapter listAdapter = (IssueListAdapter) syndicateList.getAdapter();

		if (listAdapter != null) {
			// 根据当前选中的tab标签，决策所选的排序条件
			boolean isEnable = isAutoUpdate;
			switch (selectedTab) {
			case 0:    isEnable = isAutoUpdate; break;
			case 1:    isEnable = isTimeUpdate; break;
			case 2:    isEnable = isAutoCancel; break;
			}
			// Sorts by the selected tab index, using that tab's own tag flag.
			listAdapter.sortItems(selectedTab, isEnable, true);
		}
	}
	
	ListView syndicateList;
	
	int getSelectedLotteryId() {
		
		int lotteryId = 0;

		if (lotteryTypeSpinner != null) {
			
			String text = lotteryTypeSpinner.getSelectedItem().toString();
			// The lottery id is the index the config returns for the selected name;
			// filterSyndicates treats 0 as no filter.
			lotteryId = AppManager.getInstance().getConfig().indexOfName(text);
		}
		
		return lotteryId;
	}
	
	void refreshList() {
		
		IssueListAdapter listAdapter = (IssueListAdapter) syndicateList.getAdapter();

		if (listAdapter != null) {

			// Clears the current rows without sending a new request.
			listAdapter.clear();
			listAdapter.notifyDataSetChanged();
		}
	}
	
	void requestSyndicateList() {
		
		IssueStatusRequest request = new IssueStatusRequest();

		request.copyHeadFrom(AppManager.getInstance().getConfig().getRequest());
		
		request.userId     = AppManager.getInstance().getConfig().getUserId();
		// Asks for every syndicate, with an empty lottery and issue; filtering by lottery happens
		// locally in filterSyndicates.
		request.transCode  = "110";
		request.lotteryId  = "";
		request.issue      = "";

		request.timestamp  = AppConfig.currentTime();
		request.ts         = AppManager.getInstance().getConfig().getDuration();
		request.sign	   = AppManager.getInstance().getConfig().getSign();
		
		AppManager.getInstance().getStorage().sendRequest(6, request, new PortalCallback(this), null);
	}
	
	void filterSyndicates() {

		if (syndicates != null) {

			List<SyndicateInfoResponse> filteredList = new ArrayList<SyndicateInfoResponse>();

			int lotteryId = this.getSelectedLotteryId();

			for (SyndicateInfoResponse info : this.syndicates) {

				// An id of 0 keeps every entry; any other id keeps only matching lotteries.
				if (lotteryId == 0 || info.lotteryId == lotteryId) {
					filteredList.add(info);
				}
			}

			IssueListAdapter listAdapter = new IssueListAdapter(this, filteredList);
			// Posting to the ListView installs the new adapter on the UI thread after the current
			// message is handled.
			syndicateList.post(new PortalLoadRunnable(this, listAdapter));
		}
	}

	@Override 
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.partner_portal_view);
		
		initViews();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// 查询远端的所有合买列表
		requestSyndicateList();		
	}

}
