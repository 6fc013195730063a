/*
 * Dialog button listener for the goods activity whose click handler does nothing, leaving only the
 * dialog's own default handling.
 */
package com.dallalio.rrwl.homepage;

import android.content.DialogInterface;

class MapShopGoodsEmptyDialogListener implements DialogInterface.OnClickListener {

	final MapShopGoodsActivity activity;
	
	MapShopGoodsEmptyDialogListener(MapShopGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
