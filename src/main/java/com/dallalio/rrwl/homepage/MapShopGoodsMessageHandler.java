/*
 * Handler for the goods list reply. It closes the loading dialog, rejects replies starting with
 * '-', and decodes and parses the rest into shopData before checking the header code and the goods
 * list. When the list has items, it shows the hint dialog, fills the category adapter starting at
 * index 0, builds the pages and selects the first one.
 */
package com.dallalio.rrwl.homepage;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.rrwl.parser.ResponseParser;
import com.dallalio.util.ZipStringDecoder;

class MapShopGoodsMessageHandler extends Handler {
	
	final MapShopGoodsActivity activity;
	
	MapShopGoodsMessageHandler(MapShopGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String temp = (String) msg.obj;
		// Closed before any check, so every outcome, success or error, leaves the loading dialog
		// dismissed.
		if(activity.loadingDialog != null)
        {
        	activity.loadingDialog.dismiss();
        }
		if (temp.indexOf("-") == 0)
        {
			new AlertDialog.Builder(activity.context)
                    .setTitle("")
                    .setMessage("")
                    .setPositiveButton("", null).show();
        	return;
        }
		
		temp = ZipStringDecoder.decode(temp);
        // shopData is replaced even when parsing returns null, so a reply that fails to parse also
        // discards the previous data.
        activity.shopData = ResponseParser.parseGoodsList(temp);
        if (activity.shopData == null)
        {
        	new AlertDialog.Builder(activity.context)
            .setTitle("")
            .setMessage("")
            .setPositiveButton("", null).show();
        	return;
        }
        else if(!activity.shopData.header.getCode().equals("0"))
        {
        	DialogHelper.showDialog(activity.context, "", activity.shopData.header.getMessage(), "", null, null, null);
        	return;
        }
        else
        if (activity.shopData.goodsList == null)
        {
        	new AlertDialog.Builder(activity.context)
        		.setTitle("")
        		.setMessage("没有商品数据")
        		.setPositiveButton("", null).show();
        	return;
        }
        if (activity.shopData.goodsList != null)
        {
	        // A missing or empty item list shows nothing and leaves the existing pages as they
	        // were.
	        if (activity.shopData.goodsList.getItems() != null && activity.shopData.goodsList.getItems().size() > 0)
	        {
	        	activity.showHintDialog();
	        	activity.categoryAdapter.updateItems(activity.shopData.goodsList.getItems(), 0);
	        	
	        	// Pages are built before page 0 is selected.
	        	activity.initPages();
	        	activity.selectPage(0);
	        }
        }
	}
	
}
