/*
 * Fills a list with Order rows. getView inflates item_goods only for new views, caches the child
 * views in a GoodsViewHolder stored as the view's tag, and hands that holder to bindItem. The
 * status string given at construction applies to every row and decides whether delete buttons
 * appear. Each bind gives the button a new GoodsClickListener that reports the row through the
 * shared handler. setItems swaps the backing list and triggers a redraw.
 */
package com.dallalio.rrwl.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.rrwl.R;
import com.dallalio.rrwl.customviews.MyImageButton;
import com.dallalio.rrwl.model.Order;
import com.dallalio.rrwl.util.StatusCodes;

import java.util.ArrayList;

public class GoodsListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * bindItem casts each element to Order, so an element of any other type throws
	 * ClassCastException when its row is drawn.
	 */
	private ArrayList items;
	/**
	 * Package-visible so that GoodsClickListener can post through it.
	 */
	Handler handler;
	private String status;

	public GoodsListAdapter(Context context, ArrayList items, String status, Handler handler) {
		this.context = context;
		this.items = items;
		this.status = status;
		this.handler = handler;
	}

	private void bindItem(GoodsViewHolder holder, int index) {
		Order item = (Order) items.get(index);
		
		// Rows without a QR bitmap use INVISIBLE rather than GONE, so the image keeps its space
		// and rows line up.
		if (item.getQrCode() != null) {
			holder.imageView.setImageBitmap(item.getQrCode());
			holder.imageView.setVisibility(View.VISIBLE);
		} else {
			holder.imageView.setVisibility(View.INVISIBLE);
		}
		
		holder.quantityView.setText("\u6570\u91cf\uff1a" + item.getStatusText());
		holder.nameView.setText(item.getProductName());
		holder.priceView.setText("\uffe5" + item.getPhone());
		
		holder.badgeView.setVisibility(View.INVISIBLE);
		// Because status is one value for the whole list, either every row shows its delete button
		// or none does; only code 7 shows them. GONE lets the rest of the row take the button's
		// space.
		if (StatusCodes.orderStatusCode(status) == 7) {
			holder.deleteButton.setVisibility(View.VISIBLE);
		} else {
			holder.deleteButton.setVisibility(View.GONE);
		}

		// Recycled views move between positions, so the listener is replaced on every bind; a
		// listener kept from an earlier bind would report the old index.
		holder.deleteButton.setOnClickListener(new GoodsClickListener(this, index));

	}

	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list can be built before data arrives.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder holder;

		// New views are inflated and their children looked up once; recycled views return the
		// holder from their tag.
		if (convertView == null) {
			holder = new GoodsViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_goods, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageViewGoods);
			holder.nameView = (TextView) convertView.findViewById(R.id.textViewName);
			holder.priceView = (TextView) convertView.findViewById(R.id.textViewPrice);
			holder.quantityView = (TextView) convertView.findViewById(R.id.textViewQuantity);
			holder.badgeView = (TextView) convertView.findViewById(R.id.textViewBadge);
			holder.deleteButton = (MyImageButton) convertView.findViewById(R.id.buttonDelete);
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		bindItem(holder, position);
		return convertView;
	}

}
