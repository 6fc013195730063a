/*
 * Caches the child views of one hall row and the draw it currently shows, so HallAdapter can
 * rebind a reused row without looking its views up again.
 */
package com.dallalio.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.order.DrawInfo;

public class HallViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public TextView dateView;
    public TextView nameView;
    public TextView subtitleView;
    public DrawInfo item;

    final HallAdapter adapter;

    public HallViewHolder(HallAdapter adapter) {
        this.adapter = adapter;
    }
}
