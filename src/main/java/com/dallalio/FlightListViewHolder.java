package com.dallalio;

import android.widget.TextView;

/**
 * Holds the fields of a list item of the flight list.
 */
class FlightListViewHolder {
    final FlightListAdapter adapter;

    /**
     * hold TextView widgets of ListIterm
     */
    TextView flightNumber, seatCount, fromCity, toCity,
            tax, fare, ticketCount, cabin, discountRate;

    FlightListViewHolder(FlightListAdapter adapter) {
        this.adapter = adapter;
    }
}
