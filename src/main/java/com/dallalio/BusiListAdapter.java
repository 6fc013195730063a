/*
 * Binds BillDetail2 records to rows of the business_list_item layout. Each row shows a business
 * name looked up from the bill id, the usage text, the paid value, a day taken from the note field
 * and a status text looked up from the end value, with both lookups going through DallaLioApp. Row
 * views are found once per inflated row and cached in a BusiListViewHolder stored as the view tag.
 */
package com.dallalio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dallalio.bill.BillDetail2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BusiListAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;

	private Context context;

	/**
	 * Raw list; every element must be a BillDetail2, since getView casts each one.
	 */
	private ArrayList items;

	public BusiListAdapter(ArrayList list, Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.items = list;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BusiListViewHolder holder;
		// A recycled row already carries its holder in the tag, so findViewById runs only for
		// freshly inflated rows.
		if (convertView == null) {
			holder = new BusiListViewHolder(this);
			convertView = inflater.inflate(R.layout.business_list_item, null);
			holder.actionButton = (Button) convertView
					.findViewById(R.id.action_button);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.item_title);
			holder.detailText = (TextView) convertView
					.findViewById(R.id.item_detail);
			holder.countText = (TextView) convertView
					.findViewById(R.id.item_count);
			holder.amountText = (TextView) convertView
					.findViewById(R.id.item_amount);
			holder.dateText = (TextView) convertView.findViewById(R.id.note);

			convertView.setTag(holder);
		} else {
			holder = (BusiListViewHolder) convertView.getTag();
		}
		// The action button is hidden on every bind, whether the row is new or recycled.
		holder.actionButton.setVisibility(View.GONE);
		holder.titleText.setText(DallaLioApp.getInstance().getBusinessName(
				((BillDetail2) items.get(position)).getBillId()));
		holder.detailText.setText(((BillDetail2) items.get(position)).getUsage());
		holder.countText.setText(((BillDetail2) items.get(position)).getPaid()
				+ "");
		SimpleDateFormat formatter2;
		// The note holds a timestamp in one of two shapes: with a slash it is parsed as yyyy/MM/dd
		// HH:mm:ss, otherwise as yyyy-MM-dd HH:mm:ss.
		if (((BillDetail2) items.get(position)).getNote().indexOf("/") >= 0) {
			formatter2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		} else {
			formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
		Date date = null; 
		try {
			date = formatter2.parse(((BillDetail2) items.get(position))
					.getNote());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy-MM-dd");

		// On a parse failure date stays null and the raw note is shown; otherwise only the day
		// part is kept, so a note in either shape is displayed as yyyy-MM-dd.
		holder.dateText.setText(date == null ? ((BillDetail2) items.get(position)).getNote() : formatter3.format(date));
		holder.amountText.setText(DallaLioApp.getInstance().getStatusText(
				((BillDetail2) items.get(position)).getEnd()));
		return convertView;
	}
}
