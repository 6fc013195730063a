/*
 * Dismiss listener whose callback is empty. Closing the dialog triggers nothing, and the stored
 * fragment is not used.
 */
package com.dallalio.rrwl.ordermgr;

import android.content.DialogInterface;

class NoOpFragmentDismissListener implements DialogInterface.OnDismissListener {

	final OrderBuyGoodsFragment fragment;
	
	NoOpFragmentDismissListener(OrderBuyGoodsFragment paramOrderBuyGoodsFragment) {
		this.fragment = paramOrderBuyGoodsFragment;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
	}

}
