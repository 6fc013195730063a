/*
 * Receives loaded images on the UI thread and shows each one in the activity's image view at the
 * index given by msg.what. It also keeps the bitmap in the activity's bitmaps list.
 */
package com.dallalio.rrwl.ordermgr;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class ImageLoadHandler extends Handler {

	final OrderShowTaskDetailsActivity activity;
	
	ImageLoadHandler(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.what must be a valid index into imageViews. msg.obj must be a Bitmap or null, or the
		// cast throws.
		int idx = msg.what;
		Bitmap bitmap = (Bitmap) msg.obj;
		// A null bitmap is skipped, so its view keeps whatever visibility it already had.
		if (bitmap != null) {
			activity.bitmaps.add(bitmap);
			activity.imageViews.get(idx).setVisibility(View.VISIBLE);
			activity.imageViews.get(idx).setImageBitmap(bitmap);
		}
	}
	
}
