/*
 * Shows pending SMS records as ViewPager pages, with one inflated page view per record, and keeps
 * views and smsList aligned by index. At construction initPages builds every page, binds only the
 * current one and attaches the adapter. bindPage fills a page's text and gives its delete and send
 * buttons listeners that carry this pager and the index. sendSms shows a progress dialog and runs
 * SendSmsTask on a new thread, and the SendResultHandler held in handler later dismisses that
 * dialog and acts on the result. removeItem followed by refreshCurrentPage drops an entry and
 * rebinds, falling back to the callback when no pages remain.
 */
package com.dallalio.smsmanager;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallalio.R;
import com.dallalio.rrwl.adapters.MyPageAdapter;
import com.dallalio.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class PendingSmsPager {

	private View rootView;
	Refreshable callback;
	private ViewPager viewPager;
	private MyPageAdapter pageAdapter;
	/**
	 * Page views in the same order as smsList, so an index selects both a view and its record.
	 */
	List views = new ArrayList();
	int currentIndex = 0;
	ArrayList smsList;
	Handler handler = new SendResultHandler(this);
	ProgressDialog progressDialog;
	Context context;

	public PendingSmsPager(Context context, ArrayList smsList,
			Refreshable callback) {
		this.context = context;
		this.smsList = smsList;
		this.callback = callback;
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.pager_pending_list, null);

		initPages();
	}

	/**
	 * Removes the same index from both lists so they stay aligned; the adapter is not told until
	 * refreshCurrentPage runs.
	 */
	final void removeItem(int position) {
		views.remove(position);
		smsList.remove(position);
	}

	final void bindPage(int currentIndex, View view) {
		SmsData smsData = (SmsData) smsList.get(currentIndex);

		int total = smsList.size();
		
		// A null or empty name becomes an empty string, so the target text never shows "null".
		if(smsData.getDestName()==null||smsData.getDestName().length()==0){
			smsData.setDestName("");
		}
		
		
		((TextView) view.findViewById(R.id.count)).setText(total
				+ "条待发送短信");
		((TextView) view.findViewById(R.id.pager_content_txt)).setText(smsData
				.getContent());
		((TextView) view.findViewById(R.id.sms_target_txt)).setText(""+smsData.getDestName()+"");
		((TextView) view.findViewById(R.id.position)).setText((currentIndex + 1)
				+ "/" + views.size());
		((Button) view.findViewById(R.id.btn_delete))
				.setOnClickListener(new ItemActionClickListener(this,
						currentIndex));

		Button btnSend = ((Button) view.findViewById(R.id.btn_send));
		btnSend.setOnClickListener(new ItemDeleteClickListener(this,
				currentIndex));

	}

	private void initPages() {
		for (int i = 0; i < smsList.size(); i++) {

			View view = LayoutInflater.from(this.context).inflate(
					R.layout.pager_sms_item, null);
			views.add(view);

			// each page is tagged with its index
			view.setTag(i + "");
		}
		viewPager = (ViewPager) this.rootView.findViewById(R.id.viewPager);
		pageAdapter = new MyPageAdapter(views);
		this.viewPager.setAdapter(pageAdapter);
		this.viewPager.setOnPageChangeListener(new PageChangeListener2(this));
		// Only the page at currentIndex, which is 0 here, is bound at startup; this reads
		// views.get(0), so smsList needs at least one record.
		bindPage(this.currentIndex, (View) views.get(this.currentIndex));
		this.viewPager.setCurrentItem(this.currentIndex);
	}

	final void sendSms(int position) {
		Logger.info("" + position);
		this.progressDialog = ProgressDialog.show(this.context, "",
				"", true, false);
		SmsData smsData = (SmsData) smsList.get(position);
		

		// The record's fields are read on the calling thread and copied into the task, which then
		// runs off the UI thread.
		new Thread(new SendSmsTask(this,position, smsData.getDestNum(),
				smsData.getName(), smsData.getContent(), smsData.getUserId(),smsData.getDestName())).start();
	}
	

	final void refreshCurrentPage() {
		
		if(views.size()==0){
			callback.refresh();
		}else{
			// An index left past the end by a removal wraps to the first page; for example,
			// removing the last of three pages at index 2 leaves size 2, so currentIndex resets to
			// 0.
			if (currentIndex >= views.size()) {
				currentIndex = 0;
			}
			pageAdapter.updatePages(views);
			bindPage(currentIndex, (View) views.get(currentIndex));
		}
	}

	public View getRootView() {
		return this.rootView;
	}



}
