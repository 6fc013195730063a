/*
 * Lists the notices. A non-cancellable progress dialog opens and NoticeFetchTask runs on a worker
 * thread; NoticeListHandler then fills noticeList.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

/**
 * The list of notices (GETNOTICE); a tap opens the notice.
 */
public class NoticeActivity extends Activity {

	Handler loadHandler = new NoticeListHandler(this);
	ProgressDialog progressDialog;
	ListView noticeList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice);
		findViewById(R.id.notice_return).setOnClickListener(new CloseClickListener4(this));
		noticeList = (ListView) findViewById(R.id.listNotice);
		// The dialog is assigned before the fetch thread starts, so progressDialog is already set
		// when the task begins.
		progressDialog = ProgressDialog.show(this, "", "正在获取数据...", true, false);
		new Thread(new NoticeFetchTask(this)).start();
	}
}
