/*
 * On confirmation, sets the zip code of the item at the fragment's current offset to "1", then
 * passes the same items list back to the adapter.
 */
package com.dallalio.rrwl.ordermgr;

import android.content.DialogInterface;

class ConfirmRefreshListener implements DialogInterface.OnClickListener {

	final OrderBuyGoodsHandler owner;
	
	ConfirmRefreshListener(OrderBuyGoodsHandler paramOrderBuyGoodsHandler) {
		this.owner = paramOrderBuyGoodsHandler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// offset must be a valid index into items when the dialog is confirmed, or get() throws.
		owner.fragment.items.get(owner.fragment.offset).setZipCode("1");
		owner.fragment.adapter.setItems(owner.fragment.items);
	}

}
