/*
 * List adapter that shows ReceiptRecord entries, each row with an icon chosen by carrier plus
 * product and city names. It keeps the caller's list rather than a copy and reads from it on every
 * call. Row views are reused through NoticeViewHolder tags.
 */
package com.dallalio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.bill.ReceiptRecord;

import java.util.ArrayList;

public class NoticeListAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private Context context;
	private ArrayList items;

	public NoticeListAdapter(ArrayList items, Context context)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount()
	{
		return this.items.size();
	}

	@Override
	public Object getItem(int i)
	{
		return this.items.get(i);
	}

	@Override
	public long getItemId(int i)
	{
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup)
	{
		NoticeViewHolder holder;
		// A row is inflated only when no recycled view is offered; its child views are looked up
		// once and cached in the tag.
		if (view == null)
		{
			holder = new NoticeViewHolder(this);
			view = this.inflater.inflate(R.layout.noticelistitem, null);
			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
			view.setTag(holder);
		}
		else
		{
			holder = (NoticeViewHolder) view.getTag();
		}
		// Carrier "0" gets the default icon; any other value, including unknown ones, gets the
		// unicom drawable.
		if (((ReceiptRecord)items.get(i)).getCarrier().equals("0"))
		{
			holder.icon.setImageResource(R.drawable.icon);
		}
		else
		{
			holder.icon.setImageResource(R.drawable.unicom);
		}
		holder.title.setText(((ReceiptRecord)items.get(i)).getProductName());
		holder.subtitle.setText(((ReceiptRecord)items.get(i)).getCityName());
		return view;
	}
}
