/*
 * Caches one row's child views so that RecordAdapter looks them up only once per inflated row, and
 * is stored as that row's tag.
 */
package com.dallalio;

import android.widget.ImageButton;
import android.widget.TextView;

class ViewHolder {
	
	TextView amountView;
	TextView nameView;
	TextView statusView;
	TextView dateView;	
	ImageButton actionButton;

	final RecordAdapter adapter;
	
	ViewHolder(final RecordAdapter adapter){
		this.adapter = adapter;
	}
}
