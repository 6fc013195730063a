/*
 * Shows a list of BillQuery rows with the bill_item layout. getView inflates a row only when no
 * recycled view is offered, caching its children in a BillItemViewHolder set as the view's tag,
 * and bindView fills in the display name, channel id and checkbox. Checkbox clicks go to
 * BillItemCheckListener, which messages the handler passed in here.
 */
package com.dallalio;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallalio.bill.BillQuery;

import java.util.List;

public class BillItemAdapter extends BaseAdapter {
	private Context context;
	List items;
	Handler handler;
	private int mode = 0;

	public BillItemAdapter(Context context, List items, Handler handler,
			int flag) {
		super();
		this.context = context;
		this.items = items;
		this.handler = handler;
		this.mode = flag;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		BillItemViewHolder viewHolder;

		// Recycled rows already carry their holder as a tag, so findViewById runs only once per
		// inflated row.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.bill_item, null);

			viewHolder = new BillItemViewHolder(this);

			viewHolder.checkBox = (CheckBox) convertView
					.findViewById(R.id.layout_listview_item_chk);
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.layout_listview_item_title);
			viewHolder.subtitle = (TextView) convertView
					.findViewById(R.id.layout_listview_item_subtitle);
			viewHolder.container = convertView
					.findViewById(R.id.layout_listview_item_container);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BillItemViewHolder) convertView.getTag();
		}
		bindView(position, convertView, viewHolder);
		return convertView;
	}

	private void bindView(int i, View view, BillItemViewHolder viewHolder) {


		String subtitle = ((BillQuery) items.get(i)).getChannelId();

		viewHolder.title.setText( ((BillQuery) items.get(i)).resolveDisplayName());
		
		viewHolder.subtitle.setText(subtitle);

		// pageIndex doubles as the selection flag: 1 ticks the box, 0 or any other value clears
		// it.
		if (((BillQuery) items.get(i)).getPageIndex() == 1) {
			viewHolder.checkBox.setChecked(true);
		} else {
			viewHolder.checkBox.setChecked(false);
		}

		// A fresh listener per bind keeps the captured index matching this position even when the
		// row view is recycled.
		viewHolder.checkBox.setOnClickListener(new BillItemCheckListener(this, i));
	}

	/**
	 * Only swaps the list reference; callers call notifyDataSetChanged themselves, as
	 * BillMainHandler does.
	 */
	public void setItems(List items) {
		this.items = items;
	}
}
