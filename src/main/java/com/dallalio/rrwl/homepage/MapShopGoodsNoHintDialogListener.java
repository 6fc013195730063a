package com.dallalio.rrwl.homepage;

import android.content.DialogInterface;

import com.dallalio.util.PrefsUtil;

class MapShopGoodsNoHintDialogListener implements DialogInterface.OnClickListener {

	final MapShopGoodsActivity activity;
	
	MapShopGoodsNoHintDialogListener(MapShopGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PrefsUtil.putBoolean("nohint", true);
	}

}
