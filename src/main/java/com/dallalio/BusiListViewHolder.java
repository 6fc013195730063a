/*
 * Caches the views of one business_list_item row so BusiListAdapter can rebind a recycled row
 * without calling findViewById again.
 */
package com.dallalio;

import android.widget.Button;
import android.widget.TextView;

class BusiListViewHolder {
	public TextView titleText;
	public TextView detailText;
	public TextView countText;
	public TextView amountText;
	public TextView dateText; 

	public Button actionButton;

	final BusiListAdapter adapter;

	BusiListViewHolder(final BusiListAdapter a) {
		this.adapter = a;
	}

}
