/*
 * Screen that queries bills for an account under the business found by the fixed code "W01001" and
 * pays a selected bill. waterResult holds the query result. buildBillTexts turns its items into
 * spinner labels, and showDetails lays out one item's fields as label and value rows in the list.
 * The constructor pairs two handlers and two runnables with this activity. onCreate binds views
 * and listeners with the spinner and submit button disabled, and resetForm clears the input,
 * disables submit and empties both lists.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.dallalio.request.OrderParams;
import com.dallalio.response.ArrearsJson;
import com.dallalio.bill.PayOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaterActivity extends Activity {

	/**
	 * Latest query result; showDetails and buildBillTexts read its items list and need it to be
	 * set first.
	 */
	ArrearsJson waterResult;

	// 水费缴费业务信息
	OrderParams queryService;
	// 获取系统资源
	Resources resources;
	/**
	 * Created in the constructor along with the two tasks, each one bound to this activity.
	 */
	Handler uiHandler;
	Handler errorHandler;
	// 子线程任务1
	Runnable queryTask;
	// 子线程任务2
	Runnable submitTask;
	// 等待对话框
	ProgressDialog progressDialog;
	// 列表
	private ListView resultView = null;
	// 表格数据
	private List detailRows = null;
	// 用户输入
	EditText accountInput;
	// 查询按钮
	Button queryButton;
	// 确认缴费按钮
	Button submitButton;
	// 返回按钮
	private Button navButton;
	// 条目Spinner
	Spinner itemSpinner;
	// Spinner列表
	List billTexts = null;
	// 详情列表适配器
	private SimpleAdapter detailAdapter = null;
	// 条目Spinner适配器
	ArrayAdapter spinnerAdapter;
	// 上下文
	Context context;

	// 初始化处理器和任务
	public WaterActivity() {
		uiHandler = new WaterInfoHandler(this);
		errorHandler = new WaterPayHandler(this);
		queryTask = new WaterQueryTask(this);
		submitTask = new WaterRecordTask(this);
	}

	// 显示详情
	final void showDetails(final int id) {
		// Each call builds a new row list and a new SimpleAdapter, replacing whatever the list
		// showed before; id must be a valid index into waterResult.items.
		detailRows = new ArrayList();
		// Every row map holds the label under "text" and the value under "temp"; these two keys
		// are bound below to the left and right text views of bill_water_row.
		Map<String, String> mapFirst = new HashMap<String, String>();
		mapFirst.put("text", "流水号");
		mapFirst.put("temp", ((PayOrder) waterResult.items.get(id)).getOrderId());
		detailRows.add(mapFirst);
		Map<String, String> mapSecond = new HashMap<String, String>();
		mapSecond.put("text", "用户号");
		mapSecond.put("temp", ((PayOrder) waterResult.items.get(id)).getUserName());
		detailRows.add(mapSecond);
		Map<String, String> mapThird = new HashMap<String, String>();
		mapThird.put("text", "用户名称");
		mapThird.put("temp", ((PayOrder) waterResult.items.get(id)).getMobile());
		detailRows.add(mapThird);
		Map<String, String> mapFourth = new HashMap<String, String>();
		mapFourth.put("text", "用水量");
		mapFourth.put("temp", ((PayOrder) waterResult.items.get(id)).getProductName());
		detailRows.add(mapFourth);
		Map<String, String> mapFifth = new HashMap<String, String>();
		mapFifth.put("text", "抄表日期");
		mapFifth.put("temp", ((PayOrder) waterResult.items.get(id)).getPrice());
		detailRows.add(mapFifth);
		Map<String, String> mapSixth = new HashMap<String, String>();
		mapSixth.put("text", "欠费月份");
		mapSixth.put("temp", ((PayOrder) waterResult.items.get(id)).getQuantity());
		detailRows.add(mapSixth);
		Map<String, String> mapSeventh = new HashMap<String, String>();
		mapSeventh.put("text", "欠费金额");
		mapSeventh.put("temp", ((PayOrder) waterResult.items.get(id)).getTotalFee());
		detailRows.add(mapSeventh);
		Map<String, String> mapEighth = new HashMap<String, String>();
		mapEighth.put("text", "节余金额");
		mapEighth.put("temp", ((PayOrder) waterResult.items.get(id)).getPayChannel());
		detailRows.add(mapEighth);
		Map<String, String> mapNinth = new HashMap<String, String>();
		mapNinth.put("text", "滞纳金金额");
		mapNinth.put("temp", ((PayOrder) waterResult.items.get(id)).getOrderTime());
		detailRows.add(mapNinth);
		Map<String, String> mapTenth = new HashMap<String, String>();
		mapTenth.put("text", "应缴金额");
		mapTenth.put("temp", ((PayOrder) waterResult.items.get(id)).getRemark());
		detailRows.add(mapTenth);
		// The adapter is built on the application context, not on the activity.
		detailAdapter = new SimpleAdapter(this.getApplicationContext(), detailRows, R.layout.bill_water_row, new String[] { "text", "temp" },
				new int[] { R.id.TextView_Left, R.id.TextView_Right });
		resultView.setAdapter(detailAdapter);
	}

	// 生成Spinner条目文本
	final void buildBillTexts() {
		// A new list is assigned on every call, so an adapter built from an earlier list will not
		// see these labels.
		billTexts = new ArrayList();
		if (waterResult.items.size() == 0)
			return;
		for (int i = 0; i < waterResult.items.size(); i++) {
			String sRow = "";
			// Each label is the quantity followed by the remark and 元 in brackets, so quantity "3"
			// with remark "45.60" gives "3[45.60元]".
			sRow += ((PayOrder) waterResult.items.get(i)).getQuantity();
			sRow += "[" + ((PayOrder) waterResult.items.get(i)).getRemark() + "元]";
			billTexts.add(sRow);
		}
	}

	// 广播
	final void broadcastBalance() {
		// The broadcast carries only its action and no extras.
		final Intent intent = new Intent("com.nimweb.feeton.balance");
		sendBroadcast(intent);
	}

	/**
	 * This method needs onCreate to have run. The lists are cleared in place so their adapters can
	 * be notified, and spinnerAdapter must exist whenever billTexts does.
	 */
	public void resetForm() {
		accountInput.setText("");
		submitButton.setEnabled(false);
		submitButton.setBackgroundResource(R.drawable.bt_shape_blue_disabled);
		submitButton.setTextColor(resources
				.getColorStateList(R.color.white_disable));
		// detailRows and detailAdapter are always assigned together in showDetails, so a non-null
		// list means an adapter exists.
		if (detailRows != null) {
			detailRows.clear();
			detailAdapter.notifyDataSetChanged();
		}
		if (billTexts != null) {
			billTexts.clear();
			spinnerAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.water_pay);
		resources = getBaseContext().getResources();
		queryService = DallaLioApp.getInstance().getBusiness("W01001");
		context = this;
		resultView = (ListView) findViewById(R.id.water_details);
		accountInput = (EditText) findViewById(R.id.water_cell);
		queryButton = (Button) findViewById(R.id.water_query);
		submitButton = (Button) findViewById(R.id.water_submit);
		submitButton.setEnabled(false);
		submitButton.setBackgroundResource(R.drawable.bt_shape_blue_disabled);
		submitButton.setTextColor(resources
				.getColorStateList(R.color.white_disable));
		navButton = (Button) findViewById(R.id.nav_water_form_btn);
		itemSpinner = (Spinner) findViewById(R.id.water_items);
		// The spinner and the submit button start disabled, and other code has to enable them.
		itemSpinner.setEnabled(false);
		itemSpinner.setOnItemSelectedListener(new WaterSpinnerListener(this));
		queryButton.setOnClickListener(new WaterSubmitListener(this));
		submitButton.setOnClickListener(new WaterConfirmListener(this));
		navButton.setOnClickListener(new WaterCloseListener(this));
	}
}
