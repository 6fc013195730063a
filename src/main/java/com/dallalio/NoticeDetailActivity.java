/*
 * Shows one notice in a web view. The key read from the intent goes into noticeTitle, then
 * NoticeDetailFetchTask runs on a worker thread and NoticeDetailHandler displays the result.
 */
package com.dallalio;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.dallalio.bill.ReceiptRecord;
import com.dallalio.response.ChargeWrapper;

/**
 * One notice: its content (GETNOTICECONTENT) in a web view.
 */
public class NoticeDetailActivity extends Activity {

	String noticeTitle;
	Handler loadHandler = new NoticeDetailHandler(this);
	ChargeWrapper noticeService;
	WebView contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_detail);
		findViewById(R.id.notice_detail_return).setOnClickListener(new NoticeDetailCloseListener(this));
		contentView = (WebView) findViewById(R.id.notice_detail_webview);
		// The "notice" extra must be present and hold a ReceiptRecord, or this line throws. Its
		// product code becomes noticeTitle before the fetch thread starts.
		noticeTitle = ((ReceiptRecord) getIntent().getSerializableExtra("notice")).getProductCode();
		new Thread(new NoticeDetailFetchTask(this)).start();
	}
}
