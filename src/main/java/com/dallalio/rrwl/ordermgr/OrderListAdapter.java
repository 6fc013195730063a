/*
 * Binds one order per row: a two-line title, the status text, and a rate button that posts
 * defaultType with the row index in arg1.
 */
package com.dallalio.rrwl.ordermgr;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallalio.R;
import com.dallalio.rrwl.model.Person;
import com.dallalio.rrwl.util.StatusCodes;

import java.util.ArrayList;

/** Order rows; a finished, not yet appraised order shows a button posting defaultType, arg1 = row. */
class OrderListAdapter extends BaseAdapter {
	private final Context context;
	private final Handler handler;
	private ArrayList<Person> items;

	OrderListAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void setItems(ArrayList<Person> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.rrwl_order_item, null);
		}
		// For phone "A1", email "58", name "Li" and city "X", the title reads "A1 ￥58" and then
		// "Li X" on the next line.
		Person item = items.get(position);
		((TextView) convertView.findViewById(R.id.order_title)).setText(item.getPhone() + " ￥" + item.getEmail() + "\n"
				+ item.getName() + " " + item.getCity());
		((TextView) convertView.findViewById(R.id.order_status)).setText(item.getAddress());
		// Visibility is set in both directions on every bind, because a reused row may still show
		// the previous order's button.
		View rate = convertView.findViewById(R.id.order_rate);
		// Visible only when the status text maps to code 1 and zipCode is exactly "0". "0".equals
		// is null-safe, so a null zipCode hides the button.
		rate.setVisibility(StatusCodes.orderStatusCode(item.getAddress()) == 1 && "0".equals(item.getZipCode())
				? View.VISIBLE : View.GONE);
		rate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				handler.obtainMessage(OrderBuyGoodsFragment.defaultType, position, 0).sendToTarget();
			}
		});
		return convertView;
	}
}
