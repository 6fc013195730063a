/*
 * On a message with what 0, stores its Bitmap on MapShowMenuDetailsActivity and, if it is not
 * null, appends a new ImageView showing it to contentContainer; other codes are ignored.
 */
package com.dallalio.rrwl.homepage;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * 
 * 地图--商家图片显示handler
 *
 */
class MenuImageHandler extends Handler{

	final MapShowMenuDetailsActivity activity;
	
	MenuImageHandler(MapShowMenuDetailsActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
			case 0:
				activity.menuBitmap = (Bitmap)msg.obj;
				if(activity.menuBitmap != null){
					ImageView view = new ImageView(activity.context);
					view.setImageBitmap(activity.menuBitmap);
					activity.contentContainer.addView(view);
				}
				break;
		}
	}

}
