package com.dallalio.rrwl.adapters;

import android.widget.TextView;

/**
 * Holds the title and value views of one info row, kept as the row's tag.
 */
class InfoViewHolder { 
	TextView titleView;
	TextView valueView;
	final InfoListAdapter adapter;
	InfoViewHolder(InfoListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
