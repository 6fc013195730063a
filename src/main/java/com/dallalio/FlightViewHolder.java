/*
 * Caches the nine text views of one return-flight row so FlightListAdapter2 can refill a recycled
 * row without looking them up again. It is stored as the row's tag.
 */
package com.dallalio;

import android.widget.TextView;

class FlightViewHolder {
    TextView arriveTimeView;
    TextView codeView;
    TextView departTimeView;
    TextView destinationView;
    TextView discountView;
    TextView modelView;
    TextView nameView;
    TextView originView;
    TextView priceView;
    final FlightListAdapter2 adapter;

    FlightViewHolder(FlightListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
