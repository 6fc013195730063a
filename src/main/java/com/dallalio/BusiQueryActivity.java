/*
 * Collects transaction query criteria and hands them to a background query: a business type from a
 * spinner, start and end dates, and a number. onCreate builds the spinner list with an
 * all-businesses entry first and sets both date buttons to today. It also wires listeners that
 * open the date dialogs by ids 0 and 1 and submit through queryTask and queryHandler. These helper
 * classes all receive this activity and share its package-visible fields.
 */
package com.dallalio;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallalio.request.OrderParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BusiQueryActivity extends Activity {
	private Button searchButton;
	Button startDateButton;
	Button endDateButton;
	EditText numberEdit;
	Context context;
	private Button confirmButton;
	ProgressDialog progressDialog;
	private Calendar calendar = null;
	/**
	 * clone makes a shallow copy, so inserting the leading entry in onCreate changes only this
	 * screen's list and not DallaLioApp.businessList; the OrderParams objects themselves are
	 * shared.
	 */
	ArrayList businessList = (ArrayList) DallaLioApp.getInstance().businessList.clone();
	Spinner businessSpinner;
	String typeCode = "";
	String startDate = "";
	String endDate = "";
	String numberCode = "";
	/** 下拉列表中选择的序号 */
	private int selectedIndex = 0;

	Runnable queryTask = new BusiQueryRunnable(this);

	Handler queryHandler = new BusiQueryResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inc_billquery);
		context = this;
		numberEdit = (EditText) findViewById(R.id.numberEdit);
		searchButton = (Button) findViewById(R.id.back_btn);
		searchButton.setOnClickListener(new BusiQueryCloseListener(this));
		searchButton.setVisibility(View.GONE);
		TextView titleText = (TextView) findViewById(R.id.head_label_txt);// 显示标题
		titleText.setText("交易查询");

		// This entry has an empty id and the label "所有业务", and it goes in at index 0 so the
		// spinner lists it first.
		OrderParams param = new OrderParams();
		param.setUserId("");
		param.setProductName("所有业务");
		businessList.add(0, param);
		
		businessSpinner = (Spinner) findViewById(R.id.business_edit);
		ArrayAdapter<OrderParams> adapter = new ArrayAdapter<OrderParams>(this,
				android.R.layout.simple_spinner_item, businessList);
		// 设置下拉列表的风格
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// 将adapter 添加到spinner中
		businessSpinner.setAdapter(adapter);
		// 添加Spinner事件监听
		businessSpinner
				.setOnItemSelectedListener(new BusiQuerySpinnerListener(this));

		startDateButton = (Button) findViewById(R.id.startDate_btn);
		startDateButton.setOnClickListener(new BusiQueryStartDateClickListener(this));
		endDateButton = (Button) findViewById(R.id.endDate_btn);
		endDateButton.setOnClickListener(new BusiQueryEndDateClickListener(this));
		// 开始与结束日期默认为当天
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = formatter.format(new Date());
		startDateButton.setText(dateString);
		endDateButton.setText(dateString);
		confirmButton = (Button) findViewById(R.id.confirm_btn);
		confirmButton.setOnClickListener(new BusiQuerySubmitListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Id 0 builds the start-date picker and id 1 the end-date picker, both opening on today;
		// any other id returns null, so no dialog appears. Calendar.MONTH is zero-based, which is
		// the form DatePickerDialog takes.
		switch (id) {
		case 0:
			calendar = Calendar.getInstance();
			dialog = new DatePickerDialog(this, new BusiQueryStartDateSetListener(this),
					calendar.get(Calendar.YEAR), calendar
					.get(Calendar.MONTH), calendar.get(Calendar.DATE));
			break;
		case 1:
			calendar = Calendar.getInstance();
			dialog = new DatePickerDialog(this, new BusiQueryEndDateSetListener(this),
					calendar.get(Calendar.YEAR), calendar
					.get(Calendar.MONTH), calendar.get(Calendar.DATE));
			break;
		}
		return dialog;
	}

	/**
	 * Builds a format such as "%02d": padNumber(5, 2) gives "05", while a wider number such as 123
	 * with width 2 stays "123".
	 */
	public String padNumber(int number, int precision) {
		return String.format("%0" + precision + "d", number);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
