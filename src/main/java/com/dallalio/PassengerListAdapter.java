/*
 * Binds a list of MeterInfo entries to passenger rows that each show three text fields. Recycled
 * views are reused together with the holder kept in their tag. The list is held by reference, not
 * copied.
 */
package com.dallalio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallalio.bill.MeterInfo;

import java.util.ArrayList;

public class PassengerListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList items = null;

    public PassengerListAdapter(ArrayList items, Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        // Every row reports ID 0, so row IDs cannot tell entries apart.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PassengerViewHolder holder;
        View v = convertView;
        // Only a newly inflated row looks up its views. A recycled row takes its holder from the
        // tag set here.
        if (v == null) {
            holder = new PassengerViewHolder(this);
            v = this.inflater.inflate(R.layout.passenger_item, null);
            holder.nameView = (TextView) v.findViewById(R.id.passengerName);
            holder.idNoView = (TextView) v.findViewById(R.id.passengerIdNo);
            holder.typeView = (TextView) v.findViewById(R.id.passengerType);
            v.setTag(holder);
        } else {
            holder = (PassengerViewHolder) v.getTag();
        }
        // The three values fill the name, ID number and type views in that order. Each entry must
        // be non-null, since it is cast and read without a check.
        holder.nameView.setText(((MeterInfo) this.items.get(position)).getMeterType());
        holder.idNoView.setText(((MeterInfo) this.items.get(position)).getCurrentReading());
        holder.typeView.setText(((MeterInfo) this.items.get(position)).getUsageUnit());
        return v;
    }
}
