/*
 * Finishes the MapShopGoodsDetailsActivity it holds on every broadcast it receives, whatever the
 * intent contains; the filter it is registered with decides which broadcasts arrive.
 */
package com.dallalio.rrwl.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 
 * 地图-商家优惠菜单信息详情界面--广播接收者
 *
 */
public class ShopDetailsFinishReceiver extends BroadcastReceiver{

	final MapShopGoodsDetailsActivity activity;
	
	public ShopDetailsFinishReceiver(MapShopGoodsDetailsActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}

}
