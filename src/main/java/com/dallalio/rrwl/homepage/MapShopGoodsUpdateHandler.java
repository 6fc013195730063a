/*
 * Handler for the goods screen that compares msg.what against three values. columnCount shows the
 * bottom bar, and selectedIndex moves the pager to the position in msg.obj. The activity's mode
 * value looks up history orders by the order number in msg.obj and opens the details activity for
 * a match. The checks are independent ifs, so one code can trigger several branches.
 */
package com.dallalio.rrwl.homepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dallalio.rrwl.model.Order;
import com.dallalio.rrwl.model.Shop;

import java.util.ArrayList;

class MapShopGoodsUpdateHandler extends Handler {

	final MapShopGoodsActivity activity;
	
	MapShopGoodsUpdateHandler(MapShopGoodsActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void handleMessage(Message msg) {

        if(msg.what == MapShopGoodsActivity.columnCount) {
            activity.bottomBar.setVisibility(View.VISIBLE);
        }

        if(msg.what== activity.selectedIndex) {
        	int pos = Integer.parseInt(msg.obj.toString());
            activity.viewPager.setCurrentItem(pos);
        }

        // open the details page for every entry with the given order number
        if (msg.what == activity.mode)
        {
        	String orderno = msg.obj.toString();
        	for(int i = 0; i < activity.shopData.goodsList.getHistory().size(); i++)
        	{
        		Order o = activity.shopData.goodsList.getHistory().get(i);
        		if (o.getOrderNo().equals(orderno))
        		{
	        		// The matching order's fields are copied into a single Shop (for example,
	        		// order number into name and product name into address), which becomes the
	        		// order's only item.
	        		ArrayList<Shop> al = new ArrayList<Shop>();
	        		Shop s = new Shop();
	        		s.setName(o.getOrderNo());
	        		s.setAddress(o.getProductName());
	        		s.setEmail(o.getPhone());
	        		s.setCity(o.getTotalPrice());
	        		s.setCode(o.getAddress());
	        		s.setRemark(o.getPayTime());
	        		al.add(s);
	        		// The shared activity.order object is reused: its items are replaced before it
	        		// is put into the intent.
	        		activity.order.setItems(al);
	        		Intent details = new Intent();
	        		details.setClass(activity.context, MapShopGoodsDetailsActivity.class);
	        		details.putExtra("data", activity.order);
	        		activity.context.startActivity(details);
        		}
        	}
        }
    }
}
