package com.dallalio.rrwl.adapters;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Caches the action button and three text views of one selectable row; getView reads it back from
 * the view tag.
 */
class ItemViewHolder {
    ImageButton actionButton;
    TextView titleView;
    TextView subtitleView;
    TextView detailView;
	final ItemSelectAdapter adapter;

	ItemViewHolder(ItemSelectAdapter adapter) {
		this.adapter = adapter;
	}
}
