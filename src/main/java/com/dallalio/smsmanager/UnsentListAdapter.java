/*
 * List adapter for pending messages that shows name, number and formatted send time, with edit and
 * delete buttons on each row. The buttons do no work themselves: each click posts a message with
 * the row position to the handler UnsentPage supplies. Rows are recycled through an
 * UnsentViewHolder kept as the view tag.
 */
package com.dallalio.smsmanager;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dallalio.R;
import com.dallalio.util.DateUtils;

import java.util.ArrayList;

/** 
 * 功能描述：待发短信的列表配置器
 */
public class UnsentListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;

	/**
	 * Shared with the row click listeners, which post editAction and deleteAction messages to it.
	 */
	Handler handler;

	public UnsentListAdapter(Context context, ArrayList items, Handler handler) {
		this.context = context;
		this.items = items;
		this.handler = handler;
	}

	private void bindView(UnsentViewHolder unsentviewholder, int i) {
		// A blank name is overwritten in the item with a placeholder, so the list data changes as
		// it is shown.
		if (((SmsData) items.get(i)).getDestName() == null || ((SmsData) items.get(i)).getDestName().length() == 0)
			((SmsData) items.get(i)).setDestName("未知");
		unsentviewholder.nameView.setText(((SmsData) items.get(i))
				.getDestName());
		unsentviewholder.numberView.setText(((SmsData) items.get(i))
				.getDestNum());
		// sendDate must hold a number as text; anything else makes Long.parseLong throw
		// NumberFormatException while the row is drawn.
		unsentviewholder.dateView.setText(DateUtils
				.formatDateTime(Long.parseLong(((SmsData) items.get(i))
						.getSendDate())));
		// Listeners are set again on every bind, so a recycled row's buttons act on the position
		// it now shows.
		unsentviewholder.deleteButton
				.setOnClickListener(new DeleteClickListener(this, i));
		unsentviewholder.editButton
				.setOnClickListener(new EditClickListener(this, i));
	}

	public void setItems(ArrayList arraylist) {
		items = arraylist;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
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
		UnsentViewHolder unsentviewholder;
		// Views are inflated and looked up only for a new row; a recycled row brings its holder in
		// the tag.
		if (view == null) {
			unsentviewholder = new UnsentViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					R.layout.sms_unsent_item, null);
			unsentviewholder.nameView = (TextView) view
					.findViewById(R.id.name_text);
			unsentviewholder.numberView = (TextView) view
					.findViewById(R.id.phone_text);
			unsentviewholder.dateView = (TextView) view
					.findViewById(R.id.time_text);
			unsentviewholder.editButton = (ImageButton) view
					.findViewById(R.id.edit_button);
			unsentviewholder.deleteButton = (ImageButton) view
					.findViewById(R.id.delete_button);
			view.setTag(unsentviewholder);
		} else {
			unsentviewholder = (UnsentViewHolder) view.getTag();
		}
		bindView(unsentviewholder, position);
		return view;
	}

}
