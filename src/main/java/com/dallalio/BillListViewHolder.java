/*
 * Holds the one text view of a bill-list row so a recycled row is rebound without another lookup.
 */
package com.dallalio;

import android.widget.TextView;

class BillListViewHolder {
    public TextView textView;
    final BillListAdapter adapter;

    BillListViewHolder(BillListAdapter adapter)
    {
        this.adapter=adapter;
    }
}
