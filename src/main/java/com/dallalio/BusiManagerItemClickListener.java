/*
 * Toggles a tapped service entry's checkbox and persists the new state.
 */
package com.dallalio;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dallalio.request.ServiceItem;
import com.dallalio.util.PrefsUtil;

class BusiManagerItemClickListener implements AdapterView.OnItemClickListener {

	final BusiManagerActivity activity;

	BusiManagerItemClickListener(final BusiManagerActivity amF) {
		this.activity = amF;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long idF) {
		// Relies on the row tag set by BusiManagerAdapter.getView being a BusiManagerViewHolder.
		BusiManagerViewHolder holder = (BusiManagerViewHolder) view.getTag();
		holder.checkBox.toggle();
		ServiceItem item = (ServiceItem) ((Adapter) (parent.getAdapter()))
				.getItem(position);
		// The box is toggled first, so isChecked is already the new state; it is stored as true or
		// false under the item's key and mirrored into the item so later rebinds show it.
		if (!(holder.checkBox.isChecked())) {
			PrefsUtil.putString(item.getKey(), "false");
		} else {
			PrefsUtil.putString(item.getKey(), "true");
		}
		item.setValue(String.valueOf(holder.checkBox.isChecked()));
	}
}
