/*
 * Caches one bill row's checkbox, title, subtitle and container views so BillItemAdapter looks
 * them up only when the row is inflated.
 */
package com.dallalio;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

class BillItemViewHolder {
	final BillItemAdapter adapter;
	
	CheckBox checkBox;

	TextView title;

	TextView subtitle;
	View container;
	
	BillItemViewHolder(final BillItemAdapter adapter){
		this.adapter = adapter;
	}
}
