/*
 * Handler that accepts the goods image for the details screen on message code 0 and shows it in
 * the image view.
 */
package com.dallalio.rrwl.homepage;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class MapShopGoodsDetailsImageHandler extends Handler {
	
	final MapShopGoodsDetailsActivity activity;
	
	MapShopGoodsDetailsImageHandler(MapShopGoodsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0)
		{
			activity.goodsBitmap = (Bitmap)msg.obj;
			// The field is assigned even when the bitmap is null, but in that case the view keeps
			// its current image.
			if(activity.goodsBitmap!=null){
				activity.goodsImage.setImageBitmap(activity.goodsBitmap);
			}
		}
	}

}
