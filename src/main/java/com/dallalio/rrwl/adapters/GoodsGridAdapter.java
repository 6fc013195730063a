/*
 * Shows one category's Order objects as a grid of goods cells. Each cell shows the image, the
 * product name and the phone field as its price, and turns orange when selected. The static
 * MapShopGoodsActivity.isEditMode, shared by every adapter, decides what a tap does: it either
 * sends what with the order number or toggles selection. Each selection change sends an empty
 * message whose what is MapShopGoodsActivity.columnCount.
 */
package com.dallalio.rrwl.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.rrwl.R;
import com.dallalio.rrwl.homepage.MapShopGoodsActivity;
import com.dallalio.rrwl.model.Order;

import java.util.ArrayList;

/**
 * The goods of one category in a grid. A tap opens the goods (what, goods id); a long press starts
 * batch buying, in which a tap selects or deselects the goods and the bottom bar is shown.
 */
public class GoodsGridAdapter extends BaseAdapter {
	private Context context;
	private ArrayList shown = new ArrayList();
	private String categoryId;
	int what;
	Handler handler;

	public GoodsGridAdapter(Context context, ArrayList goods, String categoryId, int what, Handler handler) {
		this.context = context;
		this.categoryId = categoryId;
		this.what = what;
		this.handler = handler;
		setItems(goods);
	}

	/** Keeps the goods of this adapter's category (goods whose price field holds the category id). */
	public void setItems(ArrayList goods) {
		shown = new ArrayList();
		for (int i = 0; i < goods.size(); i++) {
			// Example: with categoryId 3, orders whose price fields are 3, 5 and 3 keep the first
			// and third, in that order.
			if (categoryId.equals(((Order) goods.get(i)).getPrice())) {
				shown.add(goods.get(i));
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Recycles and clears each shown order's bitmap, so getView then shows no image for it; orders
	 * dropped by setItems are left untouched.
	 */
	public void recycleBitmaps() {
		for (int i = 0; i < shown.size(); i++) {
			Bitmap bmp = ((Order) shown.get(i)).getImage();
			if (bmp != null && !bmp.isRecycled()) {
				bmp.recycle();
			}
			((Order) shown.get(i)).setImage(null);
		}
	}

	@Override
	public int getCount() {
		return shown.size();
	}

	@Override
	public Object getItem(int position) {
		return shown.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.shops_goods_grid_item, null);
		}
		final Order item = (Order) shown.get(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.imageViewGoods);
		// A recycled bitmap cannot be drawn, so the cell shows no image instead.
		image.setImageBitmap(item.getImage() != null && !item.getImage().isRecycled() ? item.getImage() : null);
		((TextView) convertView.findViewById(R.id.textViewName)).setText(item.getProductName());
		((TextView) convertView.findViewById(R.id.textViewPrice)).setText("\uffe5" + item.getPhone());
		convertView.setBackgroundColor(item.isSelected() ? Color.parseColor("#ffc4673c") : Color.WHITE);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MapShopGoodsActivity.isEditMode) {
					select(item, !item.isSelected());
				} else {
					handler.obtainMessage(what, item.getOrderNo()).sendToTarget();
				}
			}
		});
		convertView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// A long press switches the shared edit mode on for every grid and always selects
				// the item rather than toggling it.
				MapShopGoodsActivity.isEditMode = true;
				select(item, true);
				return true;
			}
		});
		return convertView;
	}

	private void select(Order item, boolean selected) {
		item.setSelected(selected);
		// Every change of selection, on or off, resets the item's count to 1.
		item.setCount(1);
		notifyDataSetChanged();
		handler.obtainMessage(MapShopGoodsActivity.columnCount).sendToTarget();
	}
}
