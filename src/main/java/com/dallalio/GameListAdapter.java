/*
 * Backs a list of OrderInfo records grouped by upper-cased user name. Each row shows an order
 * number, and a name header appears only where the name differs from the previous row's. getView
 * reuses recycled rows through a ListItemHolder stored as the view's tag. As a SectionIndexer it
 * only maps a section character to a position; getSectionForPosition and getSections return fixed
 * values.
 */
package com.dallalio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dallalio.bill.OrderInfo;

import java.util.List;

public class GameListAdapter extends BaseAdapter implements SectionIndexer {

    private List items = null;
    private Context context;

    public GameListAdapter(Context context,
                                      List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * '!' maps to 0. Otherwise a linear scan finds the first row whose name starts with the
     * section character and returns that index plus one, e.g. a match at row 2 gives 3. When no
     * row matches, the result is -1.
     */
    public int getPositionForSection(int section) {
        if (section == '!') {
            return 0;
        } else {
            for (int i = 0; i < getCount(); i++) {
                String item = ((OrderInfo) items.get(i)).getUserNameUpper();
                char firstChar = item.toUpperCase().charAt(0);
                if (firstChar == section){
                    return i + 1;
                }
            }
        }
        return -1;
    }

    public int getSectionForPosition(int position) {
        return 0;
    }

    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ListItemHolder holder;
        // A null view means there is no row to recycle, so a new one is inflated and its holder
        // attached as the tag. Otherwise the holder saved in the tag is reused.
        if (view == null ) {
            holder = new ListItemHolder();

            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.list_item, null);
            holder.nameView = (TextView) view.findViewById(R.id.text_view);
            holder.headerView = (TextView) view.findViewById(R.id.header);

            view.setTag(holder);
        } else {
            holder = (ListItemHolder) view.getTag();
        }

        OrderInfo info = ((OrderInfo) items.get(i));
        /** Text Header View, only show once **/
        if(i==0){
            // The first row has no predecessor, so it always shows its header.
            holder.headerView.setVisibility(View.VISIBLE);
            holder.headerView.setText(info.getUserNameUpper());
        }else{
            // A name equal to the previous row's hides the header, so consecutive rows for one
            // name share one heading. Visibility is set in both branches because a recycled view
            // keeps its old state.
            String beforeSection = ((OrderInfo) items.get(i-1)).getUserNameUpper();
            if(info.getUserNameUpper().equals(beforeSection)){
                holder.headerView.setVisibility(View.GONE);
            }else{
                holder.headerView.setVisibility(View.VISIBLE);
                holder.headerView.setText(info.getUserNameUpper());
            }
        }
        holder.nameView.setText(((OrderInfo) items.get(i)).getOrderNo());

        return view;
    }
}
