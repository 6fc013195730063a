/*
 * Receives a downloaded bitmap for the shop entry at index msg.what and scales it with AvatarCache
 * at size 360. It stores the scaled copy on that entry and in the activity's bitmaps list, then
 * passes the updated shop list to taskAdapter.
 */
package com.dallalio.rrwl.ordermgr;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.dallalio.rrwl.util.AvatarCache;

/**
 * 缩放图片
 */
class ScaledImageHandler extends Handler {

	final OrderShowTaskDetailsActivity activity;
		
	ScaledImageHandler(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		int idx = msg.what;
		Bitmap bitmap = (Bitmap) msg.obj;
		if (bitmap != null) {
			Bitmap scaled = AvatarCache.scaleBitmap(bitmap, 360, activity.context.getResources());
			activity.bitmaps.add(scaled);
			
			// idx must be a valid position in the order's shop list, or get() throws.
			OrderShowTaskDetailsActivity.order.getShopList()
					.get(idx)
					.setImage(scaled);
			// The adapter gets the whole list again after each image, so earlier images stay
			// attached to their entries.
			activity.taskAdapter
					.setItems(OrderShowTaskDetailsActivity.order.getShopList());
			
			// Only the scaled copy is referenced after this point. Recycling frees the source
			// bitmap's pixel memory, so the original must not be drawn again.
			bitmap.recycle();
		}
	}
	
}
