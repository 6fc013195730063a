/*
 * Mobile number recharge screen. The query and pay buttons start MobileQueryRunnable and
 * MobilePayRunnable, and their replies return through the two handlers. The fee input and pay
 * button start disabled, and reset returns them to that state and empties the result list.
 * sendBalanceRefresh broadcasts the balance action that MainActivity's BalanceReceiver listens
 * for.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dallalio.request.OrderParams;
import com.dallalio.response.ItemsJson;

import java.util.List;

/**
 * 移动号码充值
 */
public class MobileActivity extends Activity {
	// 移动查询响应实体类
	ItemsJson service;
	// 移动业务信息
	OrderParams productInfo;
	/**
	 * Stays null until a query fills it, which is why reset checks it before clearing.
	 */
	List resultList = null;
	SimpleAdapter resultAdapter = null;
	ListView resultView = null;
	// 电话号码输入框
	EditText phoneInput;
	// 充值金额输入框
	EditText codeInput;
	Button queryButton;
	Button payButton;
	Resources resources;
	Context context;
	ProgressDialog progressDialog;
	Thread queryThread;
	/**
	 * Both runnables are created once with this, so each thread started from a button reuses the
	 * same instance.
	 */
	Runnable queryRunnable = new MobileQueryRunnable(this);
	Runnable payRunnable = new MobilePayRunnable(this);
	// 查询结果（what 0）
	Handler payHandler = new MobileQueryHandler(this);
	// 缴费结果（what 1）
	Handler queryHandler = new MobilePayHandler(this);
	private Button backButton;

	// 广播更新余额
	final void sendBalanceRefresh() {
		sendBroadcast(new Intent("com.nimweb.feeton.balance"));
	}

	// 清空移动充值相关信息
	public void reset() {
		codeInput.setText("");
		phoneInput.setText("");
		codeInput.setEnabled(false);
		payButton.setEnabled(false);
		// Reapplies the same disabled background and text colour used in onCreate, so a reset pay
		// button looks as it did on first display.
		payButton.setBackgroundResource(2130837841);
		payButton.setTextColor(resources.getColorStateList(2131099800));
		if (resultList != null) {
			// The list is cleared in place and the adapter notified, so the adapter stays bound to
			// the same list object.
			resultList.clear();
			resultAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resources = getBaseContext().getResources();
		setContentView(R.layout.mobile);
		context = this;
		// The business entry for "T01001" is looked up once at creation and kept in productInfo.
		productInfo = DallaLioApp.getInstance().getBusiness("T01001");
		resultView = (ListView) findViewById(R.id.mobile_list);
		phoneInput = (EditText) findViewById(R.id.mobile_number);
		codeInput = (EditText) findViewById(R.id.mobile_fee);
		codeInput.setEnabled(false);
		queryButton = (Button) findViewById(R.id.mobile_query);
		payButton = (Button) findViewById(R.id.mobile_pay);
		payButton.setEnabled(false);
		payButton.setBackgroundResource(2130837841);
		payButton.setTextColor(resources.getColorStateList(2131099800));
		backButton = (Button) findViewById(R.id.mobile_return);
		queryButton.setOnClickListener(new MobileQueryClickListener(this));
		payButton.setOnClickListener(new MobilePayClickListener(this));
		backButton.setOnClickListener(new FinishClickListener5(this));
	}
}
