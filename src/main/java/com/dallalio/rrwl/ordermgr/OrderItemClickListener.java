/*
 * Opens OrderShowDetailsActivity for the tapped list row. It passes that item's name as the
 * "ordernum" extra and starts the activity for a result with request code 0.
 */
package com.dallalio.rrwl.ordermgr;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

	final OrderBuyGoodsFragment fragment;
	
	OrderItemClickListener(OrderBuyGoodsFragment paramOrderBuyGoodsFragment) {
		this.fragment = paramOrderBuyGoodsFragment;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View arg1, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(fragment.context,
				OrderShowDetailsActivity.class);
		// position comes from the list view, so it matches items only while the adapter shows
		// exactly that list in the same order.
		intent.putExtra("ordernum", fragment.items
				.get(position).getName());
		fragment.startActivityForResult(intent, 0);
	}
	
}
