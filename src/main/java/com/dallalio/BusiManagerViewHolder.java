/*
 * Caches the icon, label and checkbox of one business_manager_item row so BusiManagerAdapter can
 * rebind recycled rows without new lookups.
 */
package com.dallalio;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class BusiManagerViewHolder {
	public ImageView iconView;
	public TextView labelView;
	public CheckBox checkBox;

	final BusiManagerAdapter adapter;

	BusiManagerViewHolder(final BusiManagerAdapter adapterF) {
		this.adapter = adapterF;
	}

}
