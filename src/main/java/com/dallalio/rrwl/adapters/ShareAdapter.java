/*
 * Shows the name of each Comment, then one last row with a fixed label, so n comments give n + 1
 * rows. getView recycles views through a ShareViewHolder tag and chooses the text by comparing the
 * position with the list size.
 */
package com.dallalio.rrwl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallalio.rrwl.R;
import com.dallalio.rrwl.model.Comment;

import java.util.ArrayList;

public class ShareAdapter extends BaseAdapter {
	private ArrayList items;
	private Context context;

	public ShareAdapter(Context context, ArrayList items) {
		this.items = items;
		this.context = context;
	}

	// one extra row for the share entry
	@Override
	public int getCount() {
		// Requires a non-null list; an empty list still yields the one fixed-label row.
		return items.size() + 1;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ShareViewHolder holder;
		if (convertView == null) {
			holder = new ShareViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_share, null);
			holder.textView = (TextView) convertView.findViewById(R.id.textViewShare);
			convertView.setTag(holder);
		} else {
			holder = (ShareViewHolder) convertView.getTag();
		}
		// With 3 comments, positions 0 to 2 show names and position 3 shows the fixed label.
		if (position < items.size()) {
			holder.textView.setText(((Comment) items.get(position)).getName());
			holder.textView.setVisibility(View.VISIBLE);
		} else {
			holder.textView.setText("\u5206\u4eab");
			holder.textView.setVisibility(View.VISIBLE);
		}
		return convertView;

	}
}
