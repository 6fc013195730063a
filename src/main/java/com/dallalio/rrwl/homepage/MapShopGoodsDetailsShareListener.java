/*
 * Click listener that opens the app-wide share feature from the details screen, passing the
 * activity context along with fixed text, link and image strings.
 */
package com.dallalio.rrwl.homepage;

import android.view.View;

import com.dallalio.DallaLioApp;

class MapShopGoodsDetailsShareListener implements View.OnClickListener {

	final MapShopGoodsDetailsActivity activity;
	
	MapShopGoodsDetailsShareListener(MapShopGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		DallaLioApp dallaLioApp = DallaLioApp.getInstance();
		// Empty strings and the final null fill the slots that carry no content.
		dallaLioApp.showShare(activity.context, "",
						"您还在为缴纳话费，水电费，煤气费，宽带费而奔波吗？足不出户，轻松缴费！「汇费通」将生活放进口袋-客户端分享下载:http://www.app-download.example/d",
						"http://www.app-download.example/d",
						"http://203.0.113.10:9101" + "/ftpfiles/hft.png",
						"http://www.app-download.example/d",
						"",
						"http://www.app-download.example/d", null);
	}

}
