/*
 * Shows the user's purchase history. Each resume sends a date-range request for the logged-in
 * user, and showHistory puts the orders it is given into the history list with an item click
 * handler. The buttons are bound once in onCreate.
 */
package com.dallalio.activity;

import android.os.Bundle;
import android.os.Handler;

import com.dallalio.AppConfig;
import com.dallalio.AppManager;
import com.dallalio.FinishableActivity;
import com.dallalio.R;
import com.dallalio.ViewUtils;
import com.dallalio.request2.DateRangeRequest;
import com.dallalio.order.LotteryOrder;

public class LotteryBuyHistoryActivity extends FinishableActivity {
	
    /**
     * Created together with the activity; its handling lives in HistoryHandler.
     */
    Handler historyHandler = new HistoryHandler(this);
	
	void bindButtons() {
		HistoryClickListener listener = new HistoryClickListener(this);
		ViewUtils.setOnClickListener(this, R.id.navReturn, listener);
		ViewUtils.setOnClickListener(this, R.id.query, listener);
	}
	
	void showHistory(LotteryOrder[] orders) {
		// Each call replaces the old adapter with a new one and binds the item listener again.
		OrderListAdapter2 adapter = new OrderListAdapter2(this, orders);
		ViewUtils.setAdapter(this, R.id.list_history, adapter);
		ViewUtils.setOnItemClickListener(this, R.id.list_history, new HistoryItemClickListener(this));
	}
	
	void loadHistory() {
		// 发送请求
		DateRangeRequest request = new DateRangeRequest();
		request.copyHeadFrom(AppManager.getInstance().getConfig().getRequest());
		// 请求
		request.userId = AppManager.getInstance().getConfig().getUserId();
		// The fixed start and end strings span a wide range, so the query is not limited to recent
		// orders. The request is signed like the others and sent as type 3.
		request.startTime = "20000101000000";
		request.endTime = "21000101000000";
		request.timestamp = AppConfig.currentTime();
		request.ts = AppManager.getInstance().getConfig().getDuration();
		request.sign = AppManager.getInstance().getConfig().getSign();
		AppManager.getInstance().getStorage().sendRequest(3, request,
			new HistoryResultCallback(this), null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.lottery_buy_history);
		// 设置按钮
		this.bindButtons();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume refreshes the list after returning from another screen.
		this.loadHistory();
	}
	
}
