/*
 * Form screen that queries the business found by the fixed code "T02001" and then submits a phone
 * number and a code. The constructor creates two handlers and two runnables, each holding this
 * activity. onCreate binds the views and attaches the query, pay and close listeners, with the
 * submit button and code input disabled at the start. resetForm returns the form to that disabled
 * state and empties any result list. broadcastBalance sends a broadcast with a fixed action and no
 * extras.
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

@SuppressWarnings({ "unchecked", "rawtypes" })
public class UnicomActivity extends Activity {
	// 联通查询响应实体类
	ItemsJson unicomService;
	// 联通业务信息
	OrderParams queryService;
	// 表格数据
	List resultList = null;
	// 表格适配器
	SimpleAdapter resultAdapter = null;
	// 列表
	ListView resultView = null;
	// 电话号码输入框
	EditText phoneInput;
	// 折扣码输入框
	EditText codeInput;
	// 查询按钮
	Button queryButton;
	// 提交按钮
	Button submitButton;
	// 获取系统资源
	Resources resources;
	// Both handlers are created in the constructor together with the two tasks, so they exist
	// before onCreate runs.
	Handler uiHandler;
	Handler errorHandler;
	// 线程
	Thread workerThread;
	// 子线程任务（查询）
	Runnable queryTask;
	// 子线程任务（提交）
	Runnable submitTask;
	// 等待对话框
	ProgressDialog progressDialog;
	// 返回按钮
	private Button navButton;
	// 上下文
	Context context;

	public UnicomActivity() {
		uiHandler = new UnicomResultHandler(this);
		errorHandler = new UnicomListHandler(this);
		queryTask = new UnicomRequestRunnable(this);
		submitTask = new UnicomRequestTask(this);
	}

	// 广播更新余额
	final void broadcastBalance() {
		final Intent intent = new Intent("com.nimweb.feeton.balance");
		sendBroadcast(intent);
	}

	// 清空联通充值相关信息
	public void resetForm() {
		// This method needs onCreate to have run, since it touches the input and button views;
		// resultAdapter must be set whenever resultList is.
		codeInput.setText("");
		phoneInput.setText("");
		submitButton.setEnabled(false);
		submitButton.setBackgroundResource(R.drawable.bt_shape_blue_disabled);
		submitButton.setTextColor(resources.getColorStateList(R.color.white_disable));
		if (resultList != null) {
			resultList.clear();
			resultAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resources = getBaseContext().getResources();
		setContentView(R.layout.unicom);
		context = this;
		queryService = DallaLioApp.getInstance().getBusiness("T02001");
		resultView = (ListView) findViewById(R.id.unicom_list);
		phoneInput = (EditText) findViewById(R.id.unicom_cell);
		codeInput = (EditText) findViewById(R.id.unicom_code);
		// The code input and the submit button stay disabled until other code enables them; the
		// disabled look comes from the drawable and color set below.
		codeInput.setEnabled(false);
		queryButton = (Button) findViewById(R.id.unicom_query);
		submitButton = (Button) findViewById(R.id.unicom_submit);
		submitButton.setEnabled(false);
		submitButton.setTextColor(resources.getColorStateList(R.color.white_disable));
		submitButton.setBackgroundResource(R.drawable.bt_shape_blue_disabled);
		navButton = (Button) findViewById(R.id.nav_unicom_form_btn);
		queryButton.setOnClickListener(new UnicomQueryListener(this));
		submitButton.setOnClickListener(new UnicomPayListener(this));
		navButton.setOnClickListener(new UnicomCloseListener(this));
	}

}
