/*
 * Caches the six views of one RefundListAdapter row. They are looked up once when the row is
 * inflated and read back from the view tag whenever the row is recycled.
 */
package com.dallalio;

import android.widget.Button;
import android.widget.TextView;

class ViewHolder3 {
	 
	 public TextView nameView;
	 public TextView codeView;
	 public TextView countView;
	 public TextView statusView;
	 public TextView dateView;
	 public Button actionButton;
	 final RefundListAdapter adapter;
	 ViewHolder3(RefundListAdapter adapter){
	    this.adapter = adapter;
	 }
}
