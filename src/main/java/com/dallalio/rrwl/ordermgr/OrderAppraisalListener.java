/*
 * Fragment-side handler for rating an order. On click it closes the fragment's dialog and sends
 * the three ratings in an OrderRequest tagged APPRAISALORDER, together with the name of the item
 * at the current offset. The reply goes to the fragment's handler under fragment.mode.
 */
package com.dallalio.rrwl.ordermgr;

import android.view.View;
import android.widget.RatingBar;

import com.dallalio.rrwl.network.OrderRequest;

class OrderAppraisalListener implements View.OnClickListener {

	final OrderBuyGoodsFragment fragment;
	
	private final RatingBar ratingBar1;
	
	private final RatingBar ratingBar2;
	
	private final RatingBar ratingBar3;
	
	OrderAppraisalListener(OrderBuyGoodsFragment paramOrderBuyGoodsFragment, RatingBar r1, RatingBar r2, RatingBar r3) {
		this.fragment = paramOrderBuyGoodsFragment;
		this.ratingBar1 = r1; this.ratingBar2 = r2; this.ratingBar3 = r3;
	}

	@Override
	public void onClick(View v) {
		fragment.dialog.dismiss();
		// offset must index a row in items. Each rating is truncated by the int cast, so a bar at
		// 4.5 becomes "4".
		new OrderRequest(fragment.context, fragment.items
				.get(fragment.offset).getName(),
				new StringBuilder(String.valueOf((int) ratingBar1.getRating()))
						.toString(), new StringBuilder(
						String.valueOf((int) ratingBar2.getRating()))
						.toString(), new StringBuilder(
						String.valueOf((int) ratingBar3.getRating()))
						.toString(), "APPRAISALORDER ").execute(
				fragment.mode, fragment.handler);
	}
	
}
