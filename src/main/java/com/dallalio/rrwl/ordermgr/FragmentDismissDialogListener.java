/*
 * A click handler that only dismisses the fragment's dialog; the fragment and its list are left
 * unchanged.
 */
package com.dallalio.rrwl.ordermgr;

import android.view.View;

class FragmentDismissDialogListener implements View.OnClickListener {

	final OrderBuyGoodsFragment fragment;	
	FragmentDismissDialogListener(OrderBuyGoodsFragment paramOrderBuyGoodsFragment) {
		this.fragment = paramOrderBuyGoodsFragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.dialog.dismiss();
	}
}
