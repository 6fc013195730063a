/*
 * Supplies the fixed list of service entries for the business manager screen, each shown with an
 * icon, a label and a checkbox. The entries are built in the constructor, each holding a value
 * read from PrefsUtil under its key, and getView ticks the box only when that value equals the
 * string true. BusiManagerItemClickListener writes a toggled state back to both PrefsUtil and the
 * ServiceItem, so the adapter's items stay in step with stored preferences without being rebuilt.
 */
package com.dallalio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.request.ServiceItem;
import com.dallalio.util.PrefsUtil;

import java.util.ArrayList;

public class BusiManagerAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;

	private Context context;

	/**
	 * Raw list of ServiceItem; getView casts each element.
	 */
	private ArrayList items;

	public BusiManagerAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.initItems();
	}

	/**
	 * Builds the list from scratch, reading each entry's stored value from PrefsUtil again, so
	 * calling it later picks up values saved since.
	 */
	public void initItems() {
		ServiceItem mobile = new ServiceItem(0, R.drawable.hot_mobile,
				"mobile", "", PrefsUtil.getString("mobile"));
		ServiceItem country = new ServiceItem(0, R.drawable.hot_country,
				"country", "", PrefsUtil.getString("country"));
		ServiceItem unicom = new ServiceItem(0, R.drawable.hot_unicom,
				"unicom", "", PrefsUtil.getString("unicom"));
		ServiceItem telecom = new ServiceItem(0, R.drawable.hot_telecom,
				"telecom", "", PrefsUtil.getString("telecom"));
		ServiceItem electricity = new ServiceItem(0,
				R.drawable.hot_electricity, "electricity", "",
				PrefsUtil.getString("electricity"));
		ServiceItem water = new ServiceItem(0, R.drawable.hot_water, "water",
				"", PrefsUtil.getString("water"));
		ServiceItem ticket = new ServiceItem(0, R.drawable.hot_ticket, "air", "",
				PrefsUtil.getString("air"));
		ServiceItem gas = new ServiceItem(0, R.drawable.hot_gas, "gas", "",
				PrefsUtil.getString("gas"));
		ServiceItem television = new ServiceItem(0, R.drawable.hot_television,
				"television", "", PrefsUtil.getString("television"));
		ServiceItem game = new ServiceItem(0, R.drawable.hot_game, "game", "",
				PrefsUtil.getString("game"));
		ServiceItem rate = new ServiceItem(0, R.drawable.hot_ratetransfer, "",
				"", PrefsUtil.getString(""));
		ServiceItem bill = new ServiceItem(0, R.drawable.hot_bill, "bill", "",
				PrefsUtil.getString("bill"));
		ServiceItem picks = new ServiceItem(0, R.drawable.hot_train, "", "",
				PrefsUtil.getString(""));
		ServiceItem lottery = new ServiceItem(0, R.drawable.hot_lottery,
				"lottery", "", PrefsUtil.getString("lottery"));
		ServiceItem qrscan = new ServiceItem(0, R.drawable.hot_qrscan,
				"qrscan", "", PrefsUtil.getString("qrscan"));

		// Insertion order is display order: 13 entries from mobile to qrscan, with bill placed
		// before game unlike the order the objects are created in.
		items = new ArrayList();
		items.add(mobile);
		items.add(country);
		items.add(unicom);
		items.add(telecom);
		items.add(electricity);
		items.add(water);
		items.add(ticket);
		items.add(gas);
		items.add(television);
		items.add(bill);
		items.add(game);
		items.add(lottery);
		items.add(qrscan);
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
		// Ids are list positions, so they shift if the insertion order above changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BusiManagerViewHolder holder;
		// A recycled row reuses the holder from its tag, so the three findViewById calls happen
		// only for new rows.
		if (convertView == null) {
			holder = new BusiManagerViewHolder(this);
			convertView = inflater.inflate(R.layout.business_manager_item, null);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.manager_icon);
			holder.labelView = (TextView) convertView
					.findViewById(R.id.track_name);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.track_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (BusiManagerViewHolder) convertView.getTag();
		}
		holder.iconView.setImageResource(((ServiceItem) items.get(position))
				.getIconRes());
		holder.labelView
				.setText(((ServiceItem) items.get(position)).getTitle());
		// Only the exact string true ticks the box; null or any other value clears it, which also
		// resets whatever state a recycled row carried.
		if (((ServiceItem) items.get(position)).getValue() != null
				&& ((ServiceItem) items.get(position)).getValue().equals(
						"true")) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		return convertView;
	}
}
