/*
 * Shows the account history screen with a start/end date range and a record list, and starts card
 * payment for an order with request code 888. Views and listeners are bound in onStart, not
 * onCreate, so each return to the foreground resets the start button to the first of the current
 * month and the end button to today. The handlers and runnables are package-visible fields built
 * from this activity for the click listeners and worker threads to use.
 */
package com.dallalio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.dallalio.response.PaymentListHolder;
import com.dallalio.util.Logger;
import com.dallanex.creditcard.android.DallanexActivity;

import java.util.Calendar;
import java.util.Date;

public class AccountHistoryActivity extends Activity{
	
	Context context;
	Button startDateButton;
	Button endDateButton;
	private ImageButton backButton;
	private Button queryButton;
	ListView historyList;
	String lastQuery = "";
	PaymentListHolder historyStore;
	RecordAdapter historyAdapter;
	ProgressDialog progressDialog;
	private final int requestCode = 888;

	private void initViews() {
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		int year = c.get(Calendar.YEAR); 
		// Calendar months are 0-based, hence +1; the dates are not zero-padded, so March 5 gives a
		// start of "year-3-1" and an end of "year-3-5".
		int month = c.get(Calendar.MONTH) + 1; 
		int day = c.get(Calendar.DAY_OF_MONTH);
		queryButton = (Button) findViewById(R.id.new_query);
		queryButton.setOnClickListener(new QueryClickListener(this));
		startDateButton = (Button) findViewById(R.id.startDate);
		startDateButton.setText(year + "-" + month + "-"+ 1);
		// Both date listeners get the same Calendar instance c.
		startDateButton.setOnClickListener(new StartDateClickListener(this, c));
		endDateButton = (Button) findViewById(R.id.endDate);
		endDateButton.setText(year + "-" + month + "-"+ day);
		endDateButton.setOnClickListener(new EndDateClickListener(this, c));
		historyList = (ListView) findViewById(R.id.history_list);
		backButton = (ImageButton) findViewById(R.id.account_history_back);
		backButton.setOnClickListener(new QueryClickListener(this));
	}
	
	/** Pays an order by card; the module's result comes back to onActivityResult. */
	void payByCard(String tradeNo) {
		// The trade number is passed as the "tradeNo" extra, and requestCode ties the reply to the
		// check in onActivityResult.
		startActivityForResult(new Intent(this, DallanexActivity.class).putExtra("tradeNo", tradeNo), requestCode);
	}

	private void sendBalanceBroadcast() {
		Intent intent = new Intent("com.nimweb.feeton.balance");
		sendBroadcast(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 888 with result code 88888 counts as a finished payment: it shows the
		// returned code and message, then broadcasts the balance action. Any other pair, including
		// replies to other request codes, shows a "payment failed" toast; the success branch
		// expects data to be non-null.
		if(888 == requestCode && resultCode == 88888 ){
			String umpResultCode = data.getStringExtra("umpResultCode");
			String umpResultMessage = data.getStringExtra("umpResultMessage");
			new AlertDialog.Builder(this).setTitle(umpResultCode).setMessage(umpResultMessage)
					.setPositiveButton("确定", null)
					.show();
			sendBalanceBroadcast();
			super.onActivityResult(requestCode, resultCode, data);
		}else{
			Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_history);
		context = this;
		Logger.info("AccountHistoryActivity -- > 进入历史记录界面");
	}
	
	Handler handler = new HistoryHandler(this);
	Runnable loadRunnable = new HistoryRefreshTask(this);
	
	@Override
	protected void onStart() {
		super.onStart();
		// initViews runs on every start, so the date buttons and listeners are rebuilt each time
		// the screen becomes visible.
		initViews();
	}
	Handler updateHandler = new HistoryUpdateHandler(this);
	Runnable refreshRunnable = new HistoryRefreshTask(this);
	Handler errorHandler = new HistoryUpdateHandler(this);
}
