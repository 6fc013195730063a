/*
 * The main bill screen loads the user's bills on a background thread, shows them in a list with a
 * select-all check box, and copies the selected bills into the shared DallaLioApp.historyList. A
 * bill counts as selected when its page index is 1. onCreate sets DallaLioApp.offlineMode to false
 * and starts the load. onStart resets the state of every record, turns select-all on, and loads
 * again only when offlineMode is true at that moment.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dallalio.bill.BillQuery;
import com.dallalio.util.Logger;

import java.util.ArrayList;

public class BillYiJianHomePageActivity extends Activity {
	/**
	 * 跳转时的窗口对象
	 */
	Context context;

	com.dallalio.response.ListWrapperJ billList;
	ListView billListView;
	ArrayList records;
	BillItemAdapter listAdapter;
	private Button btnHistory;
	private Button btnAdd;
	private Button btnQuery;
	private Button btnFilter;
	CheckBox checkAll;
	boolean selectAll = false;

	/** 账单查询时的等待提示框 */
	ProgressDialog loadingDialog;

	Handler initHandler = new HomePageCheckHandler(this);
	/** 载入账单的线程 */
	private Runnable loadTask = new HomePageLoadTask(this);
	Handler updateHandler = new HomePageLoadHandler(this);
	Runnable refreshTask = new PayFeeLoadTask(this);
	Handler refreshHandler = new PayFeeLoadHandler(this);

	/**
	 * 选中记录之后，保存起来
	 */
	final void saveSelected() {
		// An existing shared list is reused and cleared rather than replaced, so any other code
		// holding it sees the new contents, and earlier selections do not build up.
		if (DallaLioApp.historyList == null) {
			DallaLioApp.historyList = new ArrayList();
		} else {
			DallaLioApp.historyList.clear();
		}

		for (int i = 0; i < billList.bills.size(); i++) {
			// Only bills with page index 1 are copied, in list order.
			if (((BillQuery) this.billList.bills.get(i)).getPageIndex() == 1) {
				DallaLioApp.historyList.add((BillQuery)this.billList.bills.get(i));
			}
		}
	}

	/**
	 * 根据“全选”状态，选中或取消选中列表中的所有账单
	 */
	final void applySelectAll() {
		// Writes page index 1 or 0 to every bill, and then asks the adapter to redraw so the rows
		// show the change.
		if (this.selectAll) {
			for (int i = 0; i < this.billList.bills.size(); i++) {
				((BillQuery) this.billList.bills.get(i)).setPageIndex(1);
			}
		} else {
			for (int i = 0; i < this.billList.bills.size(); i++) {
				((BillQuery) this.billList.bills.get(i)).setPageIndex(0);
			}
		}
		if (this.listAdapter != null) {
			this.listAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_yijian_home_page);
		this.context = this;

		Logger.info("BillYiJianHomePageActivity --> 进入易健账单主界面");

		this.billListView = (ListView) this
				.findViewById(R.id.billList);
		this.btnAdd = (Button) this.findViewById(R.id.btnModifyBill);
		this.btnQuery = (Button) this.findViewById(R.id.btnQuery);
		this.btnFilter = (Button) this.findViewById(R.id.btnFilter_YiJian);
		this.btnFilter
				.setOnClickListener(new HomePageAddClickListener(this));
		this.checkAll = (CheckBox) this.findViewById(R.id.checkAll);
		this.checkAll.setOnClickListener(new HomePageSelectAllListener(this));
		this.btnHistory = (Button) this.findViewById(R.id.btnBack);

		this.btnHistory
				.setOnClickListener(new HomePageCloseClickListener(this));
		this.btnAdd
				.setOnClickListener(new HomePageModifyClickListener(this));
		this.btnQuery
				.setOnClickListener(new HomePageQueryClickListener(this));
 

		// Cleared before the first load, so onStart does not load a second time unless the flag is
		// set to true again.
		DallaLioApp.offlineMode = false;

		Logger.info("BillYiJianHomePageActivity --> 获取用户账单");
		this.loadingDialog = ProgressDialog.show(this, "正在获取账单信息...", "",
				true, false);
		new Thread(this.loadTask).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		DallaLioApp.timeoutMillis = 30000;
		// Dismissed here so that a load still running when the screen closes does not leave the
		// dialog attached to a destroyed activity.
		if (this.loadingDialog != null) {
			this.loadingDialog.dismiss();
			this.loadingDialog = null;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

 
		// With no records, nothing changes; otherwise the state of every record is reset and
		// select-all is checked, and the flag, the check box and the redraw are set again on each
		// pass of the loop.
		if (this.records != null) {
			for (int i = 0; i < this.records.size(); i++) {
 
				((BillQuery)this.records.get(i)).resetState();
				selectAll = true;
				this.checkAll.setChecked(true);
				if (this.listAdapter != null) {
					this.listAdapter.notifyDataSetChanged();
				}
			}
		}
		//需要时重新载入账单
		if(DallaLioApp.offlineMode){
			this.loadingDialog = ProgressDialog.show(this, "正在更新账单信息...", "",
					true, false);
			new Thread(this.loadTask).start();
		}
	}
}
