/*
 * Handler that receives downloaded goods images, using msg.what as the index into the shop's
 * history list and msg.obj as the bitmap, and then refreshes the current grid.
 */
package com.dallalio.rrwl.homepage;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.dallalio.rrwl.adapters.GoodsGridAdapter;
import com.dallalio.util.Logger;

class MapShopGoodsBitmapHandler extends Handler {

	final MapShopGoodsActivity activity;
	
	MapShopGoodsBitmapHandler(MapShopGoodsActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void handleMessage(Message msg) {
        Bitmap bmp = (Bitmap)msg.obj;
    	int pos = msg.what;
    	// Every received bitmap, null included, is appended to the activity's bitmaps list before
    	// the null check.
    	activity.bitmaps.add(bmp);
    	if (bmp != null)
    	{
    		Logger.info("创建bmp--> pos = " + msg.what + "bmp.isrecycle = " + bmp.isRecycled());
    		// A non-null image is attached to the history entry at that index, and then the whole
    		// list is handed back to the grid adapter to redraw.
    		activity.shopData.goodsList.getHistory().get(pos).setImage(bmp);
    		((GoodsGridAdapter)activity.currentGrid.getAdapter()).setItems(activity.shopData.goodsList.getHistory());
    	}
    }
}
