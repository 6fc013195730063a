/*
 * Feeds the return-flight list, building each row from one ChargeDetail in the list. When Android
 * passes in a recycled view, the adapter reuses it together with the holder cached in its tag.
 * Each bind also gives the row a fresh click listener that remembers its position. The list is
 * held by reference, so the adapter sees changes made to it elsewhere.
 */
package com.dallalio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallalio.bill.ChargeDetail;
import com.dallalio.util.ShareLookup;

import java.util.ArrayList;

public class FlightListAdapter2 extends BaseAdapter {
    final FlightReturnListActivity activity;
    /**
     * Holds ChargeDetail entries. FlightItemClickListener2 reads this list through the adapter to
     * find the clicked row.
     */
    ArrayList flights = null;
    private Context context;
    /**
     * Refers only to the holder of the row bound most recently. It is reassigned at the start of
     * every getView call.
     */
    private FlightViewHolder holder;
    private LayoutInflater inflater;

    public FlightListAdapter2(FlightReturnListActivity activity, Context context, ArrayList flights) {
        this.activity = activity;
        this.flights = flights;
        this.context = context;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    public int getCount() {
        return this.flights.size();
    }

    public Object getItem(int position) {
        return this.flights.get(position);
    }

    public long getItemId(int position) {
        // The ID is just the position, so it does not follow an entry if the list is reordered.
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        // A recycled view already carries its holder in its tag, so the findViewById lookups below
        // run only once for each inflated row.
        if (convertView != null) {
            v = convertView;
            this.holder = (FlightViewHolder) v.getTag();
        } else {
            v = this.inflater.inflate(R.layout.flight_list_item_new, null);
            this.holder = new FlightViewHolder(this);
            this.holder.nameView = (TextView) v.findViewById(R.id.flightName);
            this.holder.modelView = (TextView) v.findViewById(R.id.flightModel);
            this.holder.originView = (TextView) v.findViewById(R.id.origin);
            this.holder.destinationView = (TextView) v.findViewById(R.id.destination);
            this.holder.departTimeView = (TextView) v.findViewById(R.id.departingTime);
            this.holder.arriveTimeView = (TextView) v.findViewById(R.id.arrivalTime);
            this.holder.priceView = (TextView) v.findViewById(R.id.flightPrice);
            this.holder.codeView = (TextView) v.findViewById(R.id.flightCode);
            this.holder.discountView = (TextView) v.findViewById(R.id.flightDiscount);
            v.setTag(this.holder);
        }
        ChargeDetail flight = (ChargeDetail) this.flights.get(position);
        // For a null entry the views keep whatever text they already had, and the click listener
        // below is still replaced.
        if (flight != null) {
            this.holder.nameView.setText(flight.getUnitCode());
            this.holder.modelView.setText("机型：" + flight.getDiscountAmount());
            this.holder.originView.setText(flight.getAmountDue());
            this.holder.destinationView.setText(flight.getAmountPaid());
            // Both time values are passed through ShareLookup.lookupKeyByName before they are
            // shown.
            this.holder.departTimeView.setText(ShareLookup.lookupKeyByName(flight.getPayerName()));
            this.holder.arriveTimeView.setText(ShareLookup.lookupKeyByName(flight.getStartTime()));
            this.holder.priceView.setText("￥" + flight.getServiceFee());
            this.holder.codeView.setText(flight.getPayerId());
            // The remark is parsed as a double and multiplied by ten before "折" is added. For
            // example, "0.5" becomes 5.0, shown as "5.0折". Text that is not a number throws
            // NumberFormatException out of getView.
            this.holder.discountView.setText(new StringBuilder(String.valueOf(Double.valueOf(flight.getRemarkText()).doubleValue() * 10.0d)).append("折").toString());
        }
        // A new listener is set on every bind, so a recycled view always opens its current
        // position rather than the one it was first built for.
        v.setOnClickListener(new FlightItemClickListener2(this, position));
        return v;
    }
}
