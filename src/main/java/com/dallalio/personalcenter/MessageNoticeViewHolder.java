/*
 * Per-row cache of the icon, title and time views, so that getView can skip findViewById on
 * recycled rows.
 */
package com.dallalio.personalcenter;

import android.widget.ImageView;
import android.widget.TextView;

class MessageNoticeViewHolder {

    final MessageNoticeAdapter adapter;

    public ImageView icon;

    public TextView titleView;

    public TextView timeView;

    MessageNoticeViewHolder(MessageNoticeAdapter adapter) {
        this.adapter = adapter;
    }

}
