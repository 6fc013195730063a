package com.dallalio.rrwl.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.dallalio.rrwl.R;
import com.dallalio.rrwl.model.Notice;

import java.util.ArrayList;

/**
 * Draws a row of tab buttons whose labels come from Notice.getUrl(), copied into labels by
 * updateItems. selectedIndex marks the highlighted tab. TabClickListener sets it on a click,
 * redraws, and posts messageWhat to the handler. getCount reads labels, so no tabs appear until
 * updateItems is first called.
 */
public class TabAdapter extends BaseAdapter { 
	private ArrayList items;
	private Context context;
	/**
	 * Starts empty, so getCount returns 0 before any updateItems call.
	 */
	private ArrayList labels = new ArrayList();
	int selectedIndex = 0;
	Handler handler;
	int messageWhat = 0;
	
	public TabAdapter(Context context, int messageWhat, Handler handler) {
		this.handler = handler;
		this.context = context;
		this.messageWhat = messageWhat;
	}
	
	public void updateItems(ArrayList items, int selectedIndex) {
		this.items = items;
		labels.clear();
		// items must be non-null and hold Notice objects. labels is cleared first, so repeated
		// calls replace the tabs rather than appending to them.
		for(int i = 0;i < this.items.size();++i) {
			labels.add(((Notice) this.items.get(i)).getUrl());
		}
		// Not range-checked; a value that matches no position leaves every tab in the unselected
		// style.
		this.selectedIndex = selectedIndex;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return labels.size();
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
		TabViewHolder holder;
		if(convertView == null)
		{
			holder = new TabViewHolder(this);		
			convertView = LayoutInflater.from(context).inflate(R.layout.item_tab,null);
			holder.button = (Button)convertView.findViewById(R.id.buttonTab);
			convertView.setTag(holder);  
		}
		else
		{
			holder = (TabViewHolder)convertView.getTag();
		}
		// Only positions with a label are bound.
		if(position < labels.size())
		{
			holder.button.setVisibility(View.VISIBLE);
			holder.button.setText((CharSequence) labels.get(position));
			// Both branches set the background and the text color, so a recycled button never
			// keeps the look of its previous tab.
			if(selectedIndex != position)
			{
				holder.button.setBackgroundResource(R.drawable.tab_selector);
				holder.button.setTextColor(Color.parseColor("#ff816e6a"));
			}
			else
			{
				holder.button.setBackgroundResource(R.drawable.tab_selector_focused);	
				holder.button.setTextColor(Color.parseColor("#ffc4673c"));
			}
			
	    	// The listener is renewed on each bind, so it carries the current position.
	    	holder.button.setOnClickListener(new TabClickListener(this,position));
		}
		return convertView;

	}
}
