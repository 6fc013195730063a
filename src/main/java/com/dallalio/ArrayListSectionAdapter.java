/*
 * Backs a list of BillDetail records grouped by pay time. Each row shows an account number, and a
 * pay-time header appears only where the pay time differs from the previous row's. getView reuses
 * recycled rows through an ArrayItemHolder stored as the view's tag. As a SectionIndexer it only
 * maps a section character to a row; getSectionForPosition and getSections return fixed values.
 */
package com.dallalio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dallalio.bill.BillDetail;

import java.util.ArrayList;

public class ArrayListSectionAdapter extends BaseAdapter implements SectionIndexer {

    private ArrayList items = null;
    private Context context;

    public ArrayListSectionAdapter(Context context,
                                      ArrayList items) {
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
     * '!' maps to row 0. Otherwise a linear scan returns the first index whose upper-cased pay
     * time starts with the section character; with pay times "1..." and "2...", section '2' gives
     * 1. When no row matches, the result is -1.
     */
    public int getPositionForSection(int section) {
        if (section == '!') {
            return 0;
        } else {
            for (int i = 0; i < getCount(); i++) {
                String c = ((BillDetail) items.get(i)).getPayTime();
                char firstChar = c.toUpperCase().charAt(0);
                if (firstChar == section){
                    return i;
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
        final ArrayItemHolder holder;
        // A null view means there is no row to recycle, so a new one is inflated and its holder
        // attached as the tag. Otherwise the holder saved in the tag is reused.
        if (view == null ) {
            holder = new ArrayItemHolder();

            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.list_item, null);
            holder.nameView = (TextView) view.findViewById(R.id.text_view);
            holder.headerView = (TextView) view.findViewById(R.id.header);

            view.setTag(holder);
        } else {
            holder = (ArrayItemHolder) view.getTag();
        }

        BillDetail info = ((BillDetail) items.get(i));
        /** Text Header View, only show once **/
        if(i==0){
            // The first row has no predecessor, so it always shows its header.
            holder.headerView.setVisibility(View.VISIBLE);
            holder.headerView.setText(info.getPayTime());
        }else{
            // A pay time equal to the previous row's hides the header, so consecutive rows of one
            // period share one heading. Visibility is set in both branches because a recycled view
            // keeps its old state.
            String beforeSection = ((BillDetail) items.get(i-1)).getPayTime();
            if(info.getPayTime().equals(beforeSection)){
                holder.headerView.setVisibility(View.GONE);
            }else{
                holder.headerView.setVisibility(View.VISIBLE);
                holder.headerView.setText(info.getPayTime());
            }
        }
        holder.nameView.setText(((BillDetail) items.get(i)).getAccountNo());

        return view;
    }
}
