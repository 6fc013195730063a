/*
 * List adapter that shows the bets of a BetSlip, one row per BetItem. LotteryBets formats each
 * row's text from the slip's lottery id and the item's sale id and bet text. Each row's delete
 * button carries its BetItem as tag and uses the click listener given at construction, so that
 * listener can tell which bet to act on. removeItem and appendData change the slip in place; the
 * caller calls notifyDataSetChanged afterwards.
 */
package com.dallalio.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallalio.LotteryBets;
import com.dallalio.R;
import com.dallalio.ViewUtils;

import java.util.ArrayList;

public class OrderListAdapter extends BaseAdapter {

    Context context;
    BetSlip data;
    View.OnClickListener clickListener;

    public OrderListAdapter(Context context, BetSlip slip, View.OnClickListener clickListener) {
        this.context = context;
        this.data = slip;
        this.clickListener = clickListener;
    }

    public BetItem getOrder(int position) {
        // Returns null, not an error, when no slip is set.
        return this.data == null ? null : this.data.getItem(position);
    }

    public BetSlip getData() {
        return this.data;
    }

    public void removeItem(BetItem item) {
        if (null != this.data) {
            this.data.removeItem(item);
        }
    }

    /**
     * With no slip of its own, the adapter adopts the given slip object itself. Otherwise the
     * given items are added after the current ones, creating the list if needed. A null slip, or
     * one with null items, is ignored.
     */
    public void appendData(BetSlip slip) {
        if (null != slip && null != slip.items) {
            if (null == this.data) {
                this.data = slip;
            } else {
                if (null == this.data.items) {
                    this.data.items = new ArrayList<BetItem>();
                }
                this.data.items.addAll(slip.items);
            }
        }
    }

    public int getTotalCount() {
        // Delegates to BetSlip.totalCount; 0 when no slip is set.
        return null == data ? 0 : this.data.totalCount();
    }

    @Override
    public int getCount() {
        // No slip means zero rows.
        return this.data == null ? 0 : this.data.items.size();
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (null == view) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // Inflates a new row with a null parent only when the list supplies no convertView to
            // reuse.
            view = inflater.inflate(R.layout.order_list_item, null);
        }

        BetItem order = getOrder(position);
        TextView textInput = (TextView) view.findViewById(R.id.textInput);
        textInput.setText(Html.fromHtml(LotteryBets.formatBetByType(this.context, this.data.lotteryId,
                order.saleId, order.buyText)));

        View delBtn = view.findViewById(R.id.deleteItem);
        // The tag tells the shared listener which bet's delete was pressed.
        // TicketSelectClickListener, for example, takes a BetItem tag as the bet to delete.
        delBtn.setTag(order);
        ViewUtils.setViewOnClickListener(view, R.id.deleteItem, this.clickListener);

        view.setTag(order);
        return view;
    }
}
