/*
 * Handles taps in a shop's menu list inside ShopPopupView: a row within the current shop's photos
 * opens MapShowMenuDetailsActivity, and any later row opens the app's share dialog with fixed
 * text.
 */
package com.dallalio.rrwl.homepage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dallalio.DallaLioApp;
import com.dallalio.rrwl.model.Comment;

/**
 * 首页弹出菜单
 *
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final ShopPopupView owner;
	MenuItemClickListener(ShopPopupView owner) {
		this.owner = owner;
	}
   
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position at or past the size of the photo list, such as position 3 when there are
		// three photos, takes the share branch.
		if(position < owner.currentShop.getPhotos().size()){
			Intent it = new Intent();
			it.setClass(owner.context, MapShowMenuDetailsActivity.class);
			// The Comment's name, phone and remark are passed under the extras "name", "content"
			// and "type".
			it.putExtra("name", ((Comment)(owner.currentShop.getPhotos().get(position))).getName());
			it.putExtra("content", ((Comment)(owner.currentShop.getPhotos().get(position))).getPhone());
			it.putExtra("type", ((Comment)(owner.currentShop.getPhotos().get(position))).getRemark());
			owner.context.startActivity(it);
		} else {
			//此处添加share界面
			DallaLioApp.getInstance().showShare(owner.context, "易缴宝便民软件", "您还在为缴纳话费，水电费，煤气费，宽带费而奔波吗？足不出户，轻松缴费！「易缴宝」将生活放进口袋-客户端分享下载:http://www.paybox.example/d", "http://www.paybox.example/d", "http://203.0.113.10:9101/ftpfiles/logo.png", "http://www.paybox.example/d", "", "http://www.paybox.example/d", null);
		}
	}
}
