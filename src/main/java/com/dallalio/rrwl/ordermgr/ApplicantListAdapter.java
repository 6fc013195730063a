/*
 * Binds applicant rows for the task detail screen. Each row shows a face picture, a name and one
 * info line, and its assign button posts stateSix to the screen's handler with the row index in
 * arg1, so the handler can look the applicant up in the same list.
 */
package com.dallalio.rrwl.ordermgr;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.R;
import com.dallalio.rrwl.model.ShopItem;

import java.util.ArrayList;

/** The users who applied to take a task; a row's button posts what = stateSix, arg1 = row. */
class ApplicantListAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Null until setItems; getCount then reports 0, so the list asks for no rows.
	 */
	private ArrayList<ShopItem> items;
	private final Handler handler;

	ApplicantListAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void setItems(ArrayList<ShopItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Only valid for positions below getCount, because items is not checked here.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row, so every view below is rewritten on each bind to clear the
		// previous applicant.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.rrwl_task_applyer_item_layout, null);
		}
		// For name "A", distance "350", price "20" and fee "5", the info line reads "A 350米
		// ￥20+5".
		ShopItem item = items.get(position);
		((ImageView) convertView.findViewById(R.id.applicant_face)).setImageBitmap(item.getImage());
		((TextView) convertView.findViewById(R.id.applicant_name)).setText(item.getType());
		((TextView) convertView.findViewById(R.id.applicant_info)).setText(item.getName() + " " + item.getDistance() + "米 ￥"
				+ item.getPrice() + "+" + item.getFee());
		// The listener is replaced on each bind so that a reused row posts its current position,
		// not an old one.
		convertView.findViewById(R.id.applicant_assign).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				handler.obtainMessage(OrderShowTaskDetailsActivity.stateSix, position, 0).sendToTarget();
			}
		});
		return convertView;
	}
}
