package com.dallalio.rrwl.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dallalio.rrwl.R;
import com.dallalio.rrwl.model.Category;

import java.util.ArrayList;

/**
 * Lists Category items with one highlighted row. selectedPosition starts at -1, meaning none, and
 * picks which row's action button gets the selected background. Clicks go through
 * ItemClickListener, which updates selectedPosition and posts messageWhat to the handler. Callers
 * can also set the selection with setSelectedPosition or replace the list with setItems, and both
 * redraw.
 */
public class ItemSelectAdapter extends BaseAdapter {
	private ArrayList items;
	private Context context;
	/**
	 * -1 is never a row index, so no row is highlighted until a click or setSelectedPosition.
	 */
	int selectedPosition = -1;
	Handler handler;
	/**
	 * The what code of every selection message this adapter posts.
	 */
	int messageWhat;
	
	public ItemSelectAdapter(Context context, ArrayList items, int messageWhat, Handler handler) {
		this.items = items;
		this.context = context;
		this.messageWhat = messageWhat;
		this.handler = handler;
	}
	
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}
	
	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
		return items == null ? 0:items.size();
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
		ItemViewHolder holder;
		if(convertView == null) {
			holder = new ItemViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_item_select,null);
			holder.actionButton = (ImageButton)convertView.findViewById(R.id.buttonAction);
			holder.titleView = (TextView)convertView.findViewById(R.id.textViewTitle);
			holder.subtitleView = (TextView)convertView.findViewById(R.id.textViewSubtitle);
			holder.detailView = (TextView)convertView.findViewById(R.id.textViewDetail);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		
		// The listener is rebuilt on each bind, so a recycled view reports its current position.
		holder.actionButton.setOnClickListener(new ItemClickListener(this,position));
		// Each element must be a Category; description, name and code fill the three text views.
		holder.titleView.setText(((Category) items.get(position)).getDescription());
		holder.subtitleView.setText(((Category) items.get(position)).getName());
		holder.detailView.setText(((Category) items.get(position)).getCode());
		// Both branches set the background, so a recycled view never keeps the highlight of the
		// row it showed before.
		if (selectedPosition == position)
		{
			holder.actionButton.setBackgroundResource(R.drawable.item_bottom_left_select);	
		} else {
			holder.actionButton.setBackgroundResource(R.drawable.item_bottom_left);	
		}
		
		return convertView;
	}

}
