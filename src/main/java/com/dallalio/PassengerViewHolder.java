/*
 * Caches the three text views of one passenger row. PassengerListAdapter stores it as the row's
 * tag so the row can be reused.
 */
package com.dallalio;

import android.widget.TextView;

class PassengerViewHolder {
    public TextView idNoView;
    public TextView nameView;
    public TextView typeView;
    final PassengerListAdapter adapter;

    PassengerViewHolder(PassengerListAdapter adapter) {
        this.adapter = adapter;
    }
}
