/*
 * Adapter that renders BetOrder records as rows whose left text is HTML built by
 * LotteryBets.formatBetHtml from the lottery id, sale id and invest code. A given convertView is
 * reused; only newly inflated rows hide one child view. A null array counts as an empty list.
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
import com.dallalio.order.BetOrder;

public class RecordListAdapter extends BaseAdapter {
	BetOrder[] records;
	Context context;
	
	public RecordListAdapter(Context context, BetOrder[] records) {
		this.context = context;
		this.records = records;
	}
	
	/**
	 * Returns null when no array was given, and an out-of-range position throws.
	 */
	public BetOrder getRecord(int position) {
		return this.records == null ? null : this.records[position];
	}

	@Override
	public int getCount() {
		return this.records == null ? 0 : this.records.length;
	}

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
			
		// Only a freshly inflated row hides that child, so a reused row keeps whatever state it
		// had when it was first created.
		if (convertView == null) {
			view = LayoutInflater.from(this.context).inflate(R.layout.list_view_item4, null);
			View button = view.findViewById(2131296826);
			if (button != null) {
				button.setVisibility(View.INVISIBLE);
			}
		}
		
		BetOrder record = getRecord(position);
		if (record != null) {
			// Both ids are parsed as ints, so a non-numeric value throws NumberFormatException.
			String html = LotteryBets.formatBetHtml(this.context, Integer.parseInt(record.lotteryId), Integer.parseInt(record.lotterySaleId), record.investCode);
			TextView text = (TextView)view.findViewById(R.id.TextView_Left);
			if (text != null) {
				text.setText(Html.fromHtml(html));
			}
		}
		
		return view;
	}

}
