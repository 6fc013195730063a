/*
 * Receives shop images loaded for ShopPopupView; msg.what is the shop's index, used for both shops
 * and pageViews. A non-null Bitmap is cached on the MapLocation, so a later showItem shows it
 * without loading again, and it is also set on that page's image view.
 */
package com.dallalio.rrwl.homepage;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.dallalio.R;
import com.dallalio.rrwl.model.MapLocation;

class ShopImageLoadHandler extends Handler{
	final ShopPopupView owner;
	ShopImageLoadHandler(ShopPopupView owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		int index = msg.what;
		Bitmap bitmap = (Bitmap)msg.obj;
		if(bitmap != null) {
			((MapLocation)owner.shops.get(index)).setImage(bitmap);
			// Writes to the shop's own page, even if the user has paged away.
			ImageView image = (ImageView) ((View) owner.pageViews.get(index)).findViewById(R.id.ivDistrict);
			image.setVisibility(View.VISIBLE);
			image.setImageBitmap(bitmap);
		}
	}
}
