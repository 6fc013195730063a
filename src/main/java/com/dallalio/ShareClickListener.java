/*
 * Starts the app's share flow through DallaLioApp.showShare, passing a fixed promotional text,
 * download links, an image and MoreActivity's shareListener.
 */
package com.dallalio;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final MoreActivity activity;

	ShareClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		DallaLioApp.getInstance()
				.showShare(
						activity,
						"",
						"您还在为缴纳话费，水电费，煤气费，宽带费而奔波吗？足不出户，轻松缴费！「汇费通」将生活放进口袋-客户端分享下载:http://www.app-share.example/downapp/",
						"http://www.app-share.example/downapp/", "http://203.0.113.10:9101/ftpfiles/hft.png",
						"http://www.app-share.example/downapp/", "", "http://www.app-share.example/downapp/",
						activity.shareListener);
	}
}
