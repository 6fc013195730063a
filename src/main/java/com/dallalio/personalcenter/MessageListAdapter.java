/*
 * List adapter that shows MessageEntry items using the view-holder pattern. Each row's button has
 * one of two states set by status: an empty status means claimed and not clickable. Any other
 * value makes the button clickable, with an ItemClickListener that posts messageWhat and the
 * position to handler. setItems swaps in a new list and triggers a redraw.
 */
package com.dallalio.personalcenter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dallalio.R;

import java.util.ArrayList;

public class MessageListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	/**
	 * The what value that row button clicks send to handler; the receiving handler filters on it.
	 */
	int messageWhat;
	Handler handler;

	public MessageListAdapter(Context context, ArrayList items,
			int messageWhat, Handler handler) {
		this.context = context;
		this.items = items;
		this.messageWhat = messageWhat;
		this.handler = handler;
	}

	private void bindView(MessageViewHolder holder, int position) {
		MessageEntry item = (MessageEntry) items.get(position);
		holder.bodyView.setText(item.getBody());
		holder.timeView.setText(item.getDate() + "");
		// getStatus must not return null here, or equals throws NullPointerException.
		if (item.getStatus().equals("")) {
			holder.actionButton.setText("已领取");
			holder.actionButton.setBackgroundResource(R.drawable.common_button);
			holder.actionButton.setClickable(false);
		} else {
			holder.actionButton.setText("领取");
			holder.actionButton.setBackgroundResource(R.drawable.focuse_button);
			holder.actionButton.setClickable(true);
			// A new listener is attached on every bind, so a recycled view always reports its
			// current position.
			holder.actionButton.setOnClickListener(new ItemClickListener(this,
					position));
		}
		holder.titleView.setText(item.getTitle());
	}

	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId don't expose the data; bindView looks rows up by position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder;

		// A row is inflated and its views looked up only when no recycled view is offered;
		// otherwise the cached holder is reused from the tag.
		if (convertView == null) {
			holder = new MessageViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.message_list_item, null);
			holder.bodyView = (TextView) convertView
					.findViewById(R.id.message_body);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.message_time);
			holder.actionButton = (Button) convertView
					.findViewById(R.id.action_button);
			holder.titleView = (TextView) convertView.findViewById(R.id.plan_id);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		bindView(holder, position);

		return convertView;
	}

}
