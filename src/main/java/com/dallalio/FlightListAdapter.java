/*
 * List adapter that shows one airticket_list_item row for each ChargeDetail in the flights list it
 * is given. getView reuses recycled rows and keeps their TextViews in a FlightListViewHolder
 * stored as the view's tag. It then fills each widget from one ChargeDetail field, and positions
 * double as item ids.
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

public class FlightListAdapter extends BaseAdapter {
    final FlightListActivity flightListActivity;
    private Context context;
    /**
     * Raw list expected to hold ChargeDetail objects, since getView casts each entry to that type.
     */
    private ArrayList flights;
    private LayoutInflater inflater;
    /**
     * Last holder used by getView; it is reassigned on every call, so it refers only to the row
     * being bound at that moment.
     */
    private FlightListViewHolder holder = null;

    public FlightListAdapter(FlightListActivity flightListActivity, Context context, ArrayList flights) {
        super();
        this.flightListActivity = flightListActivity;
        this.flights = flights;
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return flights.size();
    }

    @Override
    public Object getItem(int position) {
        return (Object) flights.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ((long) position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled row already carries its holder as tag, so its views are not looked up again;
        // a new row is inflated once and then tagged.
        if (v != null) {
            holder = (FlightListViewHolder) v.getTag();
        } else {
            v = inflater.inflate(R.layout.airticket_list_item, null);
            holder = new FlightListViewHolder(this);
            holder.flightNumber = (TextView) v
                    .findViewById(R.id.airticket_flight_number);
            holder.seatCount = (TextView) v
                    .findViewById(R.id.airticket_price_seat);
            holder.fromCity = (TextView) v.findViewById(R.id.airticket_fromCity);
            holder.toCity = (TextView) v.findViewById(R.id.airticket_toCity);
            holder.fare = (TextView) v.findViewById(R.id.airticket_fare);
            holder.tax = (TextView) v.findViewById(R.id.airticket_tax);
            holder.ticketCount = (TextView) v
                    .findViewById(R.id.airticket_price_vip);
            holder.cabin = (TextView) v.findViewById(R.id.airticket_cabin);
            holder.discountRate = (TextView) v
                    .findViewById(R.id.airticket_discount);
            v.setTag(holder);
        }

        // A null entry leaves the recycled row showing whatever it displayed before.
        ChargeDetail data = (ChargeDetail) flights.get(position);
        if (data != null) {
            holder.flightNumber.setText(data.getUnitCode());
            holder.seatCount.setText("" + data.getDiscountAmount());
            holder.fromCity.setText(data.getAmountDue());
            holder.toCity.setText(data.getAmountPaid());
            // Payer name and start time are shown through ShareLookup.lookupKeyByName rather than
            // as raw values.
            holder.fare
                    .setText(ShareLookup.lookupKeyByName(data.getPayerName()));
            holder.tax.setText(ShareLookup.lookupKeyByName(data.getStartTime()));
            holder.ticketCount.setText("" + data.getServiceFee());
            holder.cabin.setText(data.getPayerId());
            // The remark text is parsed as a double and multiplied by 10, e.g. 0.5 becomes 5.0;
            // text that is not a number throws NumberFormatException.
            holder.discountRate.setText("" + Double.valueOf(data.getRemarkText()) * 10 + "");

        }
        return v;
    }
}
