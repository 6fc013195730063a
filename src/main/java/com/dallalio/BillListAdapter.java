/*
 * Binds BillQuery items to one-line rows that show each channel id. The first highlightEnd
 * characters of every id are drawn in blue. setData swaps in a new list and highlight length, then
 * asks the list to redraw. Items cannot be read back through the adapter, because getItem always
 * returns null.
 */
package com.dallalio;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallalio.bill.BillQuery;

import java.util.ArrayList;

public class BillListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList items;
    /**
     * The number of leading characters painted blue. It must lie between 0 and the length of every
     * channel id shown, or setSpan throws IndexOutOfBoundsException.
     */
    private int highlightEnd =0;

    public BillListAdapter(ArrayList items, Context context, int position) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.highlightEnd = position;
    }

    /**
     * Replaces both the list and the highlight length before notifying, so the redrawn rows use
     * the new values together.
     */
    public void setData(ArrayList items, int position) {
        this.items = items;
        this.highlightEnd = position;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillListViewHolder holder;
        // A row is inflated only when none is recycled, and its text view is cached in the tag.
        if (convertView == null) {
            holder = new BillListViewHolder(this);
            convertView = inflater.inflate(R.layout.billlist_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.account);
            convertView.setTag(holder);
        } else {
            holder = (BillListViewHolder) convertView.getTag();
        }
        holder.textView.setText(((BillQuery) items.get(position))
                .getChannelId());

        SpannableStringBuilder spannable = new SpannableStringBuilder(
                ((BillQuery) items.get(position)).getChannelId());
        // With highlightEnd 3 and channel id "13800", "138" is blue and "00" keeps the default
        // color; with 0 nothing is colored.
        spannable.setSpan(new ForegroundColorSpan(Color.BLUE), 0, this.highlightEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.textView.setText(spannable);
        return convertView;
    }

}
