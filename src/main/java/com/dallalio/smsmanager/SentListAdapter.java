/*
 * List adapter for sent messages that shows name, number, send date and a fixed success label for
 * each SmsData in its list. Rows are recycled through a SentViewHolder kept as the view tag, so
 * findViewById runs only when a row is first inflated. setItems swaps the backing list and
 * notifies the ListView. getItem and getItemId return null and 0, so row data is reached only
 * through the list itself.
 */
package com.dallalio.smsmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallalio.R;

import java.util.ArrayList;

/** 
 * 功能描述：  已发短信列表配置器
 */
public class SentListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;

	public SentListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	private void bindView(SentViewHolder sentviewholder, int i) {
		// A null or empty name is replaced in the SmsData itself with a placeholder, so the change
		// stays in the list after display.
		if (((SmsData) items.get(i)).getDestName() == null || ((SmsData) items.get(i)).getDestName().length() == 0) {
			((SmsData) items.get(i)).setDestName("未知");
		}
		sentviewholder.destNameView.setText(((SmsData) items.get(i))
				.getDestName());
		sentviewholder.destNumView.setText(((SmsData) items.get(i))
				.getDestNum());
		sentviewholder.sendDateView.setText(((SmsData) items.get(i))
				.getSendDate());
		// Every row shows the same success text; no status is read from the data.
		sentviewholder.statusView.setText("发送成功");
	}

	public void setItems(ArrayList arraylist) {
		items = arraylist;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so an adapter built with null shows no rows.
		if (items == null || items.size() == 0)
			return 0;
		else
			return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		SentViewHolder sentviewholder;
		// Views are inflated and looked up only for a new row; a recycled row takes its holder
		// from the tag.
		if (view == null) {
			sentviewholder = new SentViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					R.layout.sms_sent_item, null);
			sentviewholder.destNameView = (TextView) view
					.findViewById(R.id.name_text);
			sentviewholder.destNumView = (TextView) view
					.findViewById(R.id.phone_text);
			sentviewholder.sendDateView = (TextView) view
					.findViewById(R.id.time_text);
			sentviewholder.statusView = (TextView) view
					.findViewById(R.id.status_text);
			view.setTag(sentviewholder);
		} else {
			sentviewholder = (SentViewHolder) view.getTag();
		}
		bindView(sentviewholder, position);
		return view;
	}

}
