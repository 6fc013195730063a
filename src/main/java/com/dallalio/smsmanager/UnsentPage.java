/*
 * Builds the pending-messages page for the main pager: the current user's smsdb rows with state
 * "0", or an empty view when there are none. refresh clears the items and reloads them, and the
 * adapter, UnsentHandler and DeleteConfirmListener all read this same list, so a position posted
 * by a row button indexes it directly. The activity field lets the handler start the editor for a
 * result.
 */
package com.dallalio.smsmanager;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.dallalio.DallaLioApp;
import com.dallalio.R;

import java.util.ArrayList;

/**
 * 待发短信列表
 */
public class UnsentPage {
	/**
	 * 当前页面所处的activity
	 */
	Activity activity;

	Context context;

	private View rootView;
	
	private View emptyView;
	
	private ListView listView;

	/**
	 * Shared by reference with the adapter and handler, so it is cleared and refilled in place
	 * rather than replaced.
	 */
	ArrayList items = new ArrayList();
	private UnsentListAdapter adapter;

	/**
	 * Message codes read by UnsentHandler; the row listeners post them with the row position as
	 * arg1.
	 */
	public static int deleteAction = 0;
	public static int editAction = 1;
	
	/**
	 * Field initialisers run before the constructor body, so the adapter built there already gets
	 * this handler.
	 */
	private Handler handler = new UnsentHandler(this);
	
	public UnsentPage(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
		rootView = LayoutInflater.from(this.context).inflate(R.layout.sms_unsent_layout, null);
		emptyView = rootView.findViewById(R.id.empty_view);
		listView = (ListView)rootView.findViewById(R.id.list);
		adapter = new UnsentListAdapter(this.context, items, handler);
		listView.setAdapter(adapter);
	}

	private void loadUnsent() {
		SmsDbHelper dHelper = new SmsDbHelper(context);
		SQLiteDatabase database = dHelper.getReadableDatabase();
		// Filters by the logged-in user's id and state "0" with no order given, so rows come in
		// whatever order SQLite returns.
		Cursor cursor = database.query("smsdb", null, "userid=? and state=?",
				new String[] { DallaLioApp.getInstance().getUserInfo().getUserId(), "0" }, null,
				null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				SmsData sms = new SmsData();
				int id = cursor.getInt(cursor.getColumnIndex("id"));
				// The integer id is kept as text, and SmsDao hands it back as the id=? argument.
				sms.setId(id + "");
				sms.setDestName(cursor.getString(cursor.getColumnIndex("destname")));
				sms.setDestNum(cursor.getString(cursor.getColumnIndex("destnum")));
				sms.setContent(cursor.getString(cursor.getColumnIndex("content")));
				sms.setName(cursor.getString(cursor.getColumnIndex("name")));
				sms.setSendDate(cursor.getString(cursor.getColumnIndex("senddate")));
				sms.setInDate(cursor.getString(cursor.getColumnIndex("indate")));
				items.add(sms);
			}
			cursor.close();
		}
		database.close();
	}

	public View getRootView(){
		return rootView;
	}

	public void refresh() {
		// Clearing first keeps repeated refreshes from adding duplicates, since loadUnsent only
		// appends.
		items.clear();
		loadUnsent();
		// Only a non-empty result is pushed to the adapter; with none, the list is hidden and the
		// empty view shown.
		if(items.size() > 0){
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.setItems(items);
		}else{
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

}
