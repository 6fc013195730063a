/*
 * Runs the recharge screen: it shows the user's balance and name, checks the entered amount, and
 * starts the payment component's Initialize activity with a pipe-joined order string. Background
 * work, such as the server date fetch and the pay-result query, runs on threads built from
 * runnables that take this activity, and handlers created at field initialisation carry results
 * back. The static accountState must be filled before startUmsPay runs. On each resume, any pay
 * result left behind is parsed and then either queried further or reported as a failure.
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
import android.widget.EditText;
import android.widget.TextView;

import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ContractHolder;
import com.dallalio.response.PaymentHolder;
import com.dallalio.util.Logger;
import com.hxcr.umspay.activity.Initialize;

public class AccountActivity extends Activity{

	EditText amountInput;
	Button submitButton;
	Context context;
	TextView nameText;

	private TextView balanceText;
	private Button backButton;
	private Button balanceButton;
	private boolean returnToCaller = false;


	/**
	 * Amounts above 500 get an alert and false, so "500" passes and "500.01" fails;
	 * Float.parseFloat throws NumberFormatException on an empty or non-numeric string, so callers
	 * must pass a number.
	 */
	final boolean isAmountValid(String amount) {
		if (Float.parseFloat(amount) > 500) {
			new AlertDialog.Builder(this)
					.setTitle("温馨提示：")
					.setMessage("您本次充值金额已超出单笔最高限额500元，请输入正确的充值金额！")
					.setPositiveButton("确定", null)
					.show();
			return false;
		}
		return true;
	}

	final void sendBalanceBroadcast() {
		// The balance action is sent with no extras, so receivers only get the signal and must
		// fetch any new figures themselves.
		Intent intent = new Intent("com.nimweb.feeton.balance");
		sendBroadcast(intent);
	}

	ProgressDialog progressDialog;
	float amount = 0;

	final void startUmsPay(){
		// Joins discount, name, type and amount from accountState.chargeItem with "|", e.g. fields
		// 1, a, b, 20 give "1|a|b|20"; a null accountState throws here.
		String xml = "";
		xml += accountState.chargeItem.getFeeDiscount() + "|";
		xml += accountState.chargeItem.getFeeName() + "|";
		xml += accountState.chargeItem.getFeeType() + "|";
		xml += accountState.chargeItem.getFeeAmount() ;

		Intent it = new Intent(this, Initialize.class);
		it.putExtra("xml", xml);
		it.putExtra("istest", "0");
		Logger.info("startUmsPaySdk --> 启动组件， xml = " + xml);
		startActivity(it);
	}


	Runnable amountChecker = new AccountQueryTask(this);

	Handler handler = new AccountQueryHandler(this);

	Handler tipHandler = new AccountHandler2(this);

	Handler orderHandler = new AccountBalanceHandler(this);



	/**
	 * Static, so it is shared by every instance and outlives the activity; startUmsPay reads it.
	 */
	static PaymentHolder accountState;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		Logger.info("AccountActivity --> 进入充值模块");
		if(intent != null) {
			// When the extra is missing, returnToCaller stays false.
			returnToCaller = getIntent().getBooleanExtra("goback", false);
		}

		setContentView(R.layout.account);
		context = this;
		amountInput = (EditText) findViewById(R.id.account_amount);
		amountInput.addTextChangedListener(new AccountAmountWatcher(this));
		balanceText = (TextView) findViewById(R.id.account_balance);
		nameText = (TextView) findViewById(R.id.account_name);
		// Balance and name are read once from the app-wide user info here and are not re-read on
		// resume.
		balanceText.setText(DallaLioApp.getInstance().getUserInfo().getBalance());
		nameText.setText(DallaLioApp.getInstance().getUserInfo().getName());
		backButton = (Button) findViewById(R.id.account_close);
		backButton.setOnClickListener(new AccountCloseListener(this));
		submitButton = (Button) findViewById(R.id.account_submit);
		submitButton.setOnClickListener(new AccountPayListener(this));
		balanceButton = (Button) findViewById(R.id.balance_history);
		balanceButton.setOnClickListener(new OpenAccountHistoryListener(this));
		// The server date is fetched on a worker thread so onCreate does not block the UI thread.
		new Thread(new GetServerDateRunnable(this)).start();
	}
	
	Runnable payResultChecker = new OrderQueryTask(this);
	
	Handler resultHandler = new AccountHandler(this);
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		// pay result left by the UMS pay SDK
		String result = com.hxcr.umspay.b.a_2.e();
		if(com.hxcr.umspay.b.a_2.e() != null) {
			ContractHolder state = XmlParsers.parseOrderQuery(result);
			// The parsed endTime field holds the status text; only the exact success text ("支付成功")
			// shows a non-cancellable progress dialog and starts payResultChecker, and any other
			// text is shown in a failure alert.
			if(state.remindRecord.getEndTime().equals("支付成功")){
				progressDialog = ProgressDialog.show(this, "正在获取充值结果...", "请稍候...", true, false);
				Logger.info("正在查询充值结果");
				new Thread(payResultChecker).start();
			} else {
				Logger.info("正在查询充值失败，error: " + state.remindRecord.getEndTime());
				new AlertDialog.Builder(this).setTitle("失败").setMessage("支付失败：" + state.remindRecord.getEndTime())
				.setPositiveButton("确定", null)
				.show();
			}
		}else {
			Logger.info("Utils.getPayResult() == null");
		}
		// f() is called on every resume, whether or not a result was found.
		com.hxcr.umspay.b.a_2.f();
		super.onResume();
	}

}
