/*
 * Feeds the lottery hall list. It keeps only draws whose lottery id is in a fixed set, and binds
 * each one to a row showing icon, issue, time until the draw's end time, lottery name and opening
 * date text. Rows are reused, and a HallViewHolder stored as the view tag means child views are
 * looked up once per view. updateItems rebuilds the list from scratch and redraws the list only
 * when asked.
 */
package com.dallalio.activity;

import com.dallalio.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.AppManager;
import com.dallalio.TimeFormatter;
import com.dallalio.order.DrawInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HallAdapter extends BaseAdapter {
    Context context;
    List items;
    HallListener listener = null;
    /**
     * Width of one bundled icon, read once in the constructor; it stays 0 if decoding gives null.
     */
    int iconWidth = 0;
    int spacing = 0;

    public HallAdapter(Context context, DrawInfo[] items) {
        this.context = context;
        // Filled without notifying, since the adapter is still being built.
        updateItems(items, false);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.room_emo_kssc);
        if (icon != null) iconWidth = icon.getWidth();
    }

    public DrawInfo getItemAt(int position) {
        // Checked at both ends, so any out-of-range position gives null instead of throwing.
        return items != null && position >= 0 && position < items.size() ?
                (DrawInfo)items.get(position) : null;
    }

    public List getItems() { return items; }

    void setListener(HallListener listener) {
        this.listener = listener;
    }

    public void updateItems(DrawInfo[] items, boolean update) {
        // Always a new list, so a list returned earlier by getItems no longer reflects the
        // adapter.
        this.items = new ArrayList();
        if (items != null && items.length > 0) {
            for (DrawInfo item : items) {
                if (item != null) {
                    // Null entries and draws with any other lottery id are dropped; a null or
                    // empty array gives an empty list.
                    if (88 == item.lotteryId || 4 == item.lotteryId || 6 == item.lotteryId ||
                            8 == item.lotteryId || 15 == item.lotteryId || 34 == item.lotteryId ||
                            11 == item.lotteryId || 12 == item.lotteryId || 13 == item.lotteryId) {
                        this.items.add(item);
                    }
                }
            }
        }

        if (update) notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrawInfo item = getItemAt(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate
                    (R.layout.hall_list_row, null);
        }

        HallViewHolder holder = null;
        // A reused view already carries its holder; a fresh view gets a new holder whose child
        // views are looked up once and then stored as the tag.
        if (convertView.getTag() != null && convertView.getTag() instanceof HallViewHolder) {
            holder = (HallViewHolder) convertView.getTag();
        } else {
            holder = new HallViewHolder(this);
            holder.item = item;
            holder.iconView = (ImageView) convertView.findViewById(R.id.hall_list_image);
            holder.titleView = (TextView) convertView.findViewById(R.id.hall_item_title);
            holder.dateView = (TextView) convertView.findViewById(R.id.hall_item_issue_date);
            holder.nameView = (TextView) convertView.findViewById(R.id.hall_item_issue_no);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.hall_item_sub_title);
            convertView.setTag(holder);
        }

        // Set on every bind, because a reused holder still points at the draw of the row it showed
        // before.
        holder.item = item;

        int iconId = AppManager.getInstance().getConfig().getIcon(item.lotteryId);
        holder.iconView.setImageResource(iconId);
        holder.titleView.setText(String.format(context.getString(R.string.hall_issue_no), item.issue));
        // Text built by TimeFormatter from the current time, the parsed end time of this draw and
        // the hall_issue_start string.
        String durationText = TimeFormatter.formatDuration(new Date(),
                TimeFormatter.parseTimestamp(holder.item.endTime),
                context.getResources().getString(R.string.hall_issue_start));
        holder.dateView.setText(durationText);
        holder.nameView.setText(AppManager.getInstance().getConfig().getName(holder.item.lotteryId));

        if (holder != null) {
            holder.subtitleView.setText(String.format(context.getResources().getString(R.string.hall_winning_numbers),
                    item.openDate));
        }

        return convertView;
    }

}
