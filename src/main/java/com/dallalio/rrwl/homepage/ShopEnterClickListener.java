/*
 * Opens MapShopGoodsActivity for the shop at ShopPopupView's currentIndex and passes that shop's
 * data in a Product under the "data" extra.
 */
package com.dallalio.rrwl.homepage;

import android.content.Intent;
import android.view.View;

import com.dallalio.rrwl.model.MapLocation;
import com.dallalio.rrwl.model.Product;

class ShopEnterClickListener implements View.OnClickListener{
	final ShopPopupView owner;
	
	ShopEnterClickListener(ShopPopupView owner){
		this.owner = owner;
	}
	
    @Override
    public void onClick(View v) {
    	Product p = new Product();
    	// Product fields carry the shop data: longitude and latitude go into quantity and status
    	// as strings, the name into remark, and the address into image.
    	p.setQuantity(new StringBuilder(String.valueOf(((MapLocation)owner.shops.get(owner.currentIndex)).getLongitude())).toString());
		p.setStatus(new StringBuilder(String.valueOf(((MapLocation)owner.shops.get(owner.currentIndex)).getLatitude())).toString());
		p.setRemark(((MapLocation)owner.shops.get(owner.currentIndex)).getName());
		p.setImage(((MapLocation)owner.shops.get(owner.currentIndex)).getAddress());
		Intent it = new Intent();
		it.setClass(owner.context, MapShopGoodsActivity.class);
		it.putExtra("data", p);
		owner.context.startActivity(it);
    }

}
