/*
 * Lists message notifications. onCreate shows a non-cancelable progress dialog and starts
 * NotifyQueryTask on a new thread, whose reply arrives at queryHandler. onResume refreshes the
 * adapter only once one has been set.
 */
package com.dallalio.personalcenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;

import com.dallalio.R;

/*
 * 消息通知界面
 */
public class MessgeNotifyActiviy extends Activity {

	private Button backButton;
	ListView listView;
	ProgressDialog progressDialog;
	Context context;

	MessageNoticeAdapter adapter;

	private Runnable queryTask = new NotifyQueryTask(this);

	Handler queryHandler = new MessageListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_layout);
		context = this;
		backButton = (Button) findViewById(R.id.title_left_button);
		backButton.setOnClickListener(new BackButtonListener(this));
		listView = (ListView) findViewById(R.id.message_list);

		progressDialog = ProgressDialog.show(this, "查询中...", "请等待...", true, false);
		new Thread(queryTask).start();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// adapter is never assigned in this class, so it stays null until set elsewhere, and the
		// refresh is skipped until then.
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
