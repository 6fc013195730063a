/*
 * Shows the user's past bills and lets them mark some, then starts one BillItemQueryTask per
 * marked record. Whether a bill is marked is stored in its page index: 1 for marked, 0 for not.
 * applySelectAll writes this value to billList.bills, while addSelectedBills reads it from
 * records. onCreate shows a progress dialog and runs HistoryLoadTask once, and onDestroy sets the
 * shared DallaLioApp.timeoutMillis to 30000.
 */
package com.dallalio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dallalio.bill.BillQuery;

import java.util.ArrayList;

/**
 * 易健历史账单列表页面
 */
public class BillYiJianHistoryList extends Activity {
	/**
	 * 跳转时的窗口对象
	 */
	Context context;

	
	ListView historyList;
	ArrayList records;
	BillItemAdapter listAdapter;
	
	private Button btnBack;
	Button btnConfirm;
	CheckBox checkAll;
	TextView totalText;
	
	boolean selectAll = false;
	/**
	 * Goes up once for each task started in addSelectedBills and is not reset in this class, so it
	 * keeps growing over repeated presses.
	 */
	int selectedCount = 0;
	int addedCount = 0;
	
	com.dallalio.response.ListWrapperJ billList;
	
	/**载入账单时等待提示框**/
	ProgressDialog loadingDialog;
	
	Handler initHandler = new HistoryListHandler(this);
	/** 载入历史账单的线程 */
	Runnable loadTask = new HistoryLoadTask(this);
	Handler updateHandler = new BillYiJianHistoryListHandler(this);
	Handler refreshHandler = new BillYiJianHistoryAddHandler(this);
	
	/**
	 * Select-all changes billList.bills, but adding reads records, so the two must hold the same
	 * BillQuery objects for select-all to decide what gets added.
	 */
	final void applySelectAll(){
		if(this.selectAll){
			for(int i = 0; i < this.billList.bills.size(); i++){
				((BillQuery)this.billList.bills.get(i)).setPageIndex(1);
			}
		} else {
			for(int i = 0; i < this.billList.bills.size(); i++){
				((BillQuery)this.billList.bills.get(i)).setPageIndex(0);
			}
		}
		// The adapter may still be null if the load has not finished yet.
		if(this.listAdapter != null){
			this.listAdapter.notifyDataSetChanged();
		}
	}
	
	final void addSelectedBills(){
		//判断同时请求的账单数量，当一次同时加入超过20条，则不允许
		int num = 0;
		// The marked records are counted before anything starts, so a request over the limit
		// starts no thread at all.
		for(int i = 0; i < records.size(); i++){
			if(((BillQuery)this.records.get(i)).getPageIndex() == 1){
				num++;
			}
		}
		// Exactly 20 marked records are allowed; with 21, only the limit message is shown.
		if(num <= 20){  //若一次同时添加之账单数不超过20条，则允许添加
			boolean existsSelected = false;
			for(int i = 0; i < this.records.size(); i++){
				if(((BillQuery)this.records.get(i)).getPageIndex() == 1){
					existsSelected = true;
					this.selectedCount ++;
					// One thread per marked record, each given its index in records.
					BillItemQueryTask bq = new BillItemQueryTask(this, (BillQuery)this.records.get(i), i);
					new Thread(bq).start();
				}
			}
			
			if(!existsSelected){
				new AlertDialog.Builder(this)
				.setTitle("")
				.setMessage("请选择要添加的账单")
				.setPositiveButton("", null)
				.show();
			}
		} else {//>20条时，显示提示信息
			
			new AlertDialog.Builder(this)
			.setTitle("")
			.setMessage("对不起，一次最多只能同时处理20项业务")
			.setPositiveButton("", null)
			.show();
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_yijian_history_list);

		this.context = this;

		this.totalText = (TextView) this.findViewById(R.id.historyTotalText);
		this.totalText.setVisibility(8);
		this.historyList = (ListView) this.findViewById(R.id.billList);
		this.btnConfirm = (Button) this.findViewById(R.id.btnConfirm);
		this.btnConfirm
				.setOnClickListener(new HistoryRetryClickListener(this));
		this.checkAll = (CheckBox) this.findViewById(R.id.checkAll);
		this.checkAll.setOnClickListener(new HistorySelectAllListener(this));
		this.btnBack = (Button) this.findViewById(R.id.btnBack);
		this.btnBack.setOnClickListener(new HistoryCloseClickListener(this));
		
		// Shown in onCreate rather than onStart, so the history loads once for each instance of
		// the screen.
		this.loadingDialog = ProgressDialog.show(this, "正在获取历史账单...", "",
				true, false);
		new Thread(this.loadTask).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// timeoutMillis is a shared static value, so setting it here also affects requests made
		// later from other screens.
		DallaLioApp.timeoutMillis = 30000;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
