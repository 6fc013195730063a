/*
 * Caches the child views of one goods row, so that a recycled row can be bound again without
 * repeating findViewById; getView stores it as the row view's tag.
 */
package com.dallalio.rrwl.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.rrwl.customviews.MyImageButton;

class GoodsViewHolder {
	ImageView imageView;
	TextView nameView;
	TextView priceView;
	TextView quantityView;
	TextView badgeView;
	MyImageButton deleteButton;
	final GoodsListAdapter adapter;

	GoodsViewHolder(GoodsListAdapter adapter) {
		this.adapter = adapter;
	}
}
