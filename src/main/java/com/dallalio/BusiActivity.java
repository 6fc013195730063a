/*
 * Shows a list screen whose data loads off the main thread. onCreate wires the button and list,
 * puts up a progress dialog that cannot be cancelled, and then starts fetchTask on a new thread.
 * The runnables and the handler are built with this activity and reach its package-visible fields.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;
import com.dallalio.response.ContractListHolder;
import com.dallalio.util.Logger;

public class BusiActivity extends Activity {
	Context activityContext;
	ProgressDialog progressDialog;
	ListView listView;
	Button actionButton;
	ContractListHolder pendingData;

	Runnable refreshTask = new QueryBillRunnable(this);

	Runnable fetchTask = new BusiLoadRunnable(this);

	Handler messageHandler = new BusiResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inc_list);
		activityContext = this;
		actionButton = (Button) findViewById(R.id.sub_btn);
		actionButton.setOnClickListener(new BusiQueryClickListener(this));
		listView = (ListView) findViewById(R.id.bill_main_list);
		progressDialog = ProgressDialog.show(BusiActivity.this, "查询...",
				"请等待...", true, false);
		Logger.info("BusiActivity --> entry");
		new Thread(fetchTask).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
