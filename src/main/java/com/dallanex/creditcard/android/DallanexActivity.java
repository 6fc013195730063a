/*
 * Hosts the card payment flow. It starts on a loading view, and once orderInfo is set,
 * onLoadFinished builds a scrolling page with a help button, the bank tabs and a container that
 * the panel switcher fills with forms. Every exit goes through finishWithResult, which returns a
 * code and message in the result intent; pressing back returns code 1001.
 */
package com.dallanex.creditcard.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dallalio.R;

import java.util.ArrayList;

/**
 * 银行卡支付入口. 启动时带交易号 "tradeNo"; 结束时以结果码 88888 返回
 * umpResultCode / umpResultMessage.
 */
public class DallanexActivity extends Activity {
	public static final int RESULT_CODE = 88888;
	/** 统计跟踪号, 为空时不记统计. */
	public static String trackingId = "";
	public boolean loading;
	public int packageNo;
	public String sessionKey = "";
	public String tradeNo;
	/**
	 * Must be assigned before onLoadFinished, which reads its bank list.
	 */
	ParsedResponse orderInfo;
	BankManager bankManager;
	PanelSwitcher panelSwitcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The trade number is later copied into each pay request.
		tradeNo = getIntent().getStringExtra("tradeNo");
		showLoading();
	}

	void showLoading() {
		setContentView(new LoadingView(this));
	}

	/** 初始化完成: 帮助按钮, 银行标签页, 下方为所选银行的卡信息表单. */
	void onLoadFinished() {
		bankManager = new BankManager(orderInfo);
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		Button faq = new Button(this);
		faq.setId(R.id.ump_faq);
		faq.setText("帮助");
		faq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showFaq();
			}
		});
		page.addView(faq);
		LinearLayout container = new LinearLayout(this);
		container.setId(R.id.ump_container);
		panelSwitcher = new PanelSwitcher(container, this);
		BankSelectPanel panel = new BankSelectPanel(this, panelSwitcher);
		page.addView(panel.buildView());
		page.addView(container);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(page);
		setContentView(scroll);
		// With no pay types (a null or empty list) no tab is selected, so the form area stays
		// empty.
		ArrayList infos = bankManager.getBankInfos();
		if (infos != null && infos.size() > 0) {
			panel.selectFirstTab();
		}
	}

	private void showFaq() {
		String[] names = new String[CreditCardFaq.entries.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((BankGroup) CreditCardFaq.entries.get(i)).getName();
		}
		new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The tapped index is passed to InfoItemView, so it matches the entry's position
				// in CreditCardFaq.entries.
				new AlertDialog.Builder(DallanexActivity.this).setView(new InfoItemView(DallanexActivity.this, which).build())
						.setPositiveButton("返回", null).show();
			}
		}).show();
	}

	public void finishWithResult(String code, String message) {
		Intent data = new Intent();
		data.putExtra("umpResultCode", code);
		data.putExtra("umpResultMessage", message);
		// The result code is always 88888; the payment outcome travels only in the extras.
		setResult(RESULT_CODE, data);
		finish();
	}

	@Override
	public void onBackPressed() {
		finishWithResult("1001", "用户取消支付");
	}
}
