/*
 * List adapter that draws each MessageNotice as a row with an icon, a title and a second text
 * line. The icon depends on the notice's type code and read flag. Both text lines use grey2 when
 * read is "0" and grey3 otherwise. Rows are recycled through a MessageNoticeViewHolder kept in the
 * view's tag. The list passed to the constructor is kept by reference, so later changes to it show
 * up in the adapter.
 */
package com.dallalio.personalcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.R;

import java.util.ArrayList;

public class MessageNoticeAdapter extends BaseAdapter {

    /**
     * Must hold MessageNotice objects, because getView casts each element; any other type fails
     * only when its row is drawn.
     */
    private ArrayList items;

    private LayoutInflater inflater;

    private Context context;

    public MessageNoticeAdapter(ArrayList i, Context c) {
        this.context = c;
        this.inflater = LayoutInflater.from(c);
        this.items = i;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Every row reports id 0, so callers cannot tell rows apart by id and must use the position
     * instead.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageNoticeViewHolder holder;
        // A null convertView means no recycled row is available. In that case a row is inflated,
        // its three child views are looked up once and cached in a holder stored as the tag, and
        // later reuses read that holder back.
        if (convertView == null) {
            holder = new MessageNoticeViewHolder(this);
            convertView = this.inflater.inflate(R.layout.message_notice_item,
                null);
            holder.icon = (ImageView) convertView.findViewById(R.id.notice_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.notice_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.notice_time);
            convertView.setTag(holder);
        } else {
            holder = (MessageNoticeViewHolder) convertView.getTag();
        }
        // Icons by type code: "0" uses set 1, "1" uses set 3, "2" uses set 2, and both "3" and "8"
        // use set 0. Each set has a normal icon for read "0" and a read icon otherwise. Any other
        // type leaves the icon untouched, so a recycled row keeps the previous row's icon.
        if (((MessageNotice) this.items.get(position)).getType().equals("0")) {
            if (((MessageNotice) this.items.get(position)).getRead().equals("0")) {
                holder.icon.setImageResource(R.drawable.notice_icon_normal1);
            } else {
                holder.icon.setImageResource(R.drawable.notice_icon_read1);
            }
        } else if (((MessageNotice) this.items.get(position)).getType().equals("1")) {
            if (((MessageNotice) this.items.get(position)).getRead().equals("0")) {
                holder.icon.setImageResource(R.drawable.notice_icon_normal3);
            } else {
                holder.icon.setImageResource(R.drawable.notice_icon_read3);
            }
        } else if (((MessageNotice) this.items.get(position)).getType().equals("2")) {
            if (((MessageNotice) this.items.get(position)).getRead().equals("0")) {
                holder.icon.setImageResource(R.drawable.notice_icon_normal2);
            } else {
                holder.icon.setImageResource(R.drawable.notice_icon_read2);
            }
        } else if (((MessageNotice) this.items.get(position)).getType().equals("3")) {
            if (((MessageNotice) this.items.get(position)).getRead().equals("0")) {
                holder.icon.setImageResource(R.drawable.notice_icon_normal0);
            } else {
                holder.icon.setImageResource(R.drawable.notice_icon_read0);
            }
        } else if (((MessageNotice) this.items.get(position)).getType().equals("8")) {
            if (((MessageNotice) this.items.get(position)).getRead().equals("0")) {
                holder.icon.setImageResource(R.drawable.notice_icon_normal0);
            } else {
                holder.icon.setImageResource(R.drawable.notice_icon_read0);
            }
        }
        // A notice without a title shows its summary instead. The second line, timeView, is filled
        // from the category field.
        if (((MessageNotice) this.items.get(position)).getTitle() != null) {
            holder.titleView.setText(((MessageNotice) this.items.get(position)).getTitle());
        } else {
            holder.titleView.setText(((MessageNotice) this.items.get(position)).getSummary());
        }
        holder.timeView.setText(((MessageNotice) this.items.get(position)).getCategory());
        // Both here and in the icon branches, equals is called on getRead and getType, so a notice
        // with a null read or type value throws while its row is drawn.
        if (((MessageNotice) this.items.get(position)).getRead().equals("0")) {
            holder.titleView.setTextColor(this.context.getResources().getColor(
                R.color.grey2));
            holder.timeView.setTextColor(this.context.getResources().getColor(
                R.color.grey2));
        } else {
            holder.titleView.setTextColor(this.context.getResources().getColor(
                R.color.grey3));
            holder.timeView.setTextColor(this.context.getResources().getColor(
                R.color.grey3));
        }
        return convertView;
    }

}
