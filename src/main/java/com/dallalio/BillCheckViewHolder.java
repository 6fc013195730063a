/*
 * Caches the checkbox and two text views of one bill-check row so a recycled row is rebound
 * without looking them up again.
 */
package com.dallalio;

import android.widget.CheckBox;
import android.widget.TextView;

class BillCheckViewHolder {
    public CheckBox checkBox;
    public TextView nameView;
    public TextView amountView;
    final BillCheckAdapter adapter;

    BillCheckViewHolder(BillCheckAdapter adapter)
    {
        this.adapter=adapter;
    }
}
