/*
 * Builds the sent-SMS page: it inflates the layout and wires the list view to a SentListAdapter
 * and to a click listener that opens a record. loadSentSms shows a progress dialog, puts the
 * session id header and the user id parameter on ApiClient, and requests "GETSENDMSG" with this
 * object's handler, a SentListHandler that fills smsList and the adapter.
 */
package com.dallalio.smsmanager;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.dallalio.DallaLioApp;
import com.dallalio.R;
import com.dallalio.crypto.ApiClient;
import com.dallalio.response.ListWrapperG;
import com.dallalio.util.Logger;

import java.util.ArrayList;
import java.util.Collections;

public class SentSmsList {

	View emptyView;
	ProgressDialog progressDialog;
	ListView listView;
	SentListAdapter adapter;
	private Handler handler = new SentListHandler(this);


	private View rootView;
	Context context;
	ArrayList smsList;
	ListWrapperG response;

	public SentSmsList(Context context) {
		this.context = context;
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.pager_sent_list, null);

		emptyView = this.rootView.findViewById(R.id.empty);
		listView = (ListView) this.rootView.findViewById(R.id.list);
		// smsList is still null here; the adapter receives its items later, when SentListHandler
		// calls setItems.
		adapter = new SentListAdapter(this.context, smsList);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new SentItemClickListener(this));
	}

	public View getRootView() {
		return this.rootView;
	}

	public void sortByDate(ArrayList smsList) {
		// Lists with zero or one entry are left unchanged.
		if (smsList.size() >= 2) {
			Collections.sort(smsList, new SmsDateComparator(this));
		}
	}

	/**
	 * 获取短信已发送列表
	 */
	public void loadSentSms() {
		Logger.info("获取短信已发送列表");
		progressDialog = ProgressDialog.show(this.context, "正在获取数据...",
				"", true, false);

		// Headers and parameters are set through static setters on ApiClient, so they are assigned
		// immediately before each request call.
		ApiClient.setHeaders(null, null, null, DallaLioApp.getInstance()
				.getUserInfo().getSessionId());
		ApiClient.setParamNames("strUserId");
		ApiClient.setParamValues(DallaLioApp.getInstance().getUserInfo()
				.getUserId());
		ApiClient.request(this.context, "GETSENDMSG",
				0, this.handler);
	}
}
