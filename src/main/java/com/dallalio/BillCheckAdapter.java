/*
 * Binds a list of BillQuery items to rows showing a checkbox, a display name and a channel id.
 * Each item's page index holds its check state: 1 means checked and any other value unchecked. A
 * click on a row's checkbox goes to a CheckClickListener, which flips that value and sends what 1
 * to the handler. The handler can then refresh select-all.
 */
package com.dallalio;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallalio.bill.BillQuery;

import java.util.ArrayList;

public class BillCheckAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-private so CheckClickListener can read and change the items; every element is cast
     * to BillQuery.
     */
    ArrayList items;
    /**
     * Receives a what 1 message after each checkbox toggle.
     */
    Handler handler;

    public BillCheckAdapter(ArrayList items, Context context, Handler h) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.handler = h;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillCheckViewHolder holder;
        // A row is inflated only when none is recycled, and its views are cached in the tag to
        // avoid repeated lookups.
        if (convertView == null) {
            holder = new BillCheckViewHolder(this);
            convertView = inflater.inflate(R.layout.billcheck_item, null);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.checkbox);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.amountView = (TextView) convertView.findViewById(R.id.amount);
            convertView.setTag(holder);
        } else {
            holder = (BillCheckViewHolder) convertView.getTag();
        }
        holder.nameView.setText(((BillQuery) items.get(position))
                .resolveDisplayName());

        holder.amountView.setText(((BillQuery) items.get(position))
                .getChannelId());

        // The checkbox is set on every bind, so a recycled row never keeps the state of the item
        // it showed before.
        if (((BillQuery) items.get(position)).getPageIndex() == 1)
            holder.checkBox.setChecked(true);else
            holder.checkBox.setChecked(false);
        // A fresh listener is attached on each bind so a recycled row toggles the item at its
        // current position.
        holder.checkBox.setOnClickListener(new CheckClickListener(this,position));


        return convertView;
    }

}
