/*
 * Shows Notification objects as two-line rows. getView inflates item_info only for new views and
 * keeps an InfoViewHolder as the view tag. bindItem writes getDetail() into the title view and
 * getSummary() into the value view. The list is fixed at construction, and a null list shows no
 * rows.
 */
package com.dallalio.rrwl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallalio.rrwl.R;
import com.dallalio.rrwl.model.Notification;

import java.util.ArrayList;

public class InfoListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;

	
	public InfoListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}
	
	
	private void bindItem(InfoViewHolder holder, int index)
	{
		// Each element must be a Notification, or the cast throws when the row is drawn.
		Notification item = (Notification) items.get(index);
		holder.titleView.setText(item.getDetail());
		holder.valueView.setText(item.getSummary());

	}
	

	
	@Override
	public int getCount() {
		// A null list gives zero rows instead of a NullPointerException.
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
		InfoViewHolder holder;

			// New views are inflated once; recycled ones take back their holder from the tag
			// before being rebound.
			if(convertView == null) {
				holder = new InfoViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.item_info, null);
	            holder.titleView = (TextView)convertView.findViewById(R.id.textViewInfoTitle);
	            holder.valueView = (TextView)convertView.findViewById(R.id.textViewValue); 
	             
				convertView.setTag(holder);  
			} else {	
				holder = (InfoViewHolder)convertView.getTag();
			}
			bindItem(holder,position);
			return convertView;			
	}

}
