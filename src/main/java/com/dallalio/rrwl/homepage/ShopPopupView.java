/*
 * Builds the list of shops shown in the marker-click dialog, one ViewPager page per shop, with
 * pageViews and shops sharing the same indices. createView inflates the pages, installs the
 * adapter and page-change listener, and fills page 0. showItem fills a page with the shop's image,
 * address, a link into the shop and a menu list. When a shop has no cached image, an ImageLoadTask
 * loads one and ShopImageLoadHandler fills the page in later. The listener classes read context,
 * shops, currentShop and currentIndex from this object.
 */
package com.dallalio.rrwl.homepage;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dallalio.R;
import com.dallalio.rrwl.adapters.MyPageAdapter;
import com.dallalio.rrwl.adapters.ShareAdapter;
import com.dallalio.rrwl.model.MapLocation;
import com.dallalio.rrwl.network.ImageLoadTask;

import java.util.ArrayList;
import java.util.List;

public class ShopPopupView {
	private View rootView,currentItemView;
	List pageViews = new ArrayList();
	private ViewPager viewPager;
	private MyPageAdapter pageAdapter;
	Context context;
	ArrayList shops;
	MapLocation currentShop;
	ImageView currentItemImage;
	/**
	 * ShopEnterClickListener reads this to choose the shop; showItem does not change it.
	 */
	int currentIndex = 0;
	
	final void showItem(int index) {
		currentItemView = (View)pageViews.get(index);
		currentShop = (MapLocation)shops.get(index);
		currentItemImage = (ImageView)currentItemView.findViewById(R.id.ivDistrict);
		// With no shop photo cached, the photo is loaded asynchronously and shown by
		// imageHandler when it arrives.
		if(currentShop.getImage() == null) {
			currentItemImage.setVisibility(View.INVISIBLE);
			// With no getPhone() value no load starts, and the image stays hidden.
			if(currentShop.getPhone() != null) {
				ImageLoadTask task = new ImageLoadTask(currentShop.getPhone());  //加载店铺图片
				task.load(index, imageHandler);
			}
		}
		else {
			currentItemImage.setVisibility(View.VISIBLE);
			currentItemImage.setImageBitmap(currentShop.getImage());
		}
		TextView address = (TextView)currentItemView.findViewById(R.id.tvAddress);
		address.setText(currentShop.getAddress());
		
		TextView subView = (TextView)currentItemView.findViewById(R.id.tv_in_store);
		subView.setText(Html.fromHtml("<u>"+"进入店铺首页>"+"</u>"));
		subView.setOnClickListener(new ShopEnterClickListener(this));
			
		ListView menuList = (ListView)currentItemView.findViewById(R.id.menuList);
		// The rows come from the shop's getPhotos() list.
		ShareAdapter adapter = new ShareAdapter(context, currentShop.getPhotos());
		menuList.setAdapter(adapter);
		menuList.setOnItemClickListener(new MenuItemClickListener(this));
	}
	
	private Handler imageHandler = new ShopImageLoadHandler(this);
	
	private void buildPages() {
		// shops must hold at least one entry, because showItem(0) runs at the end; calling
		// createView twice appends a second set of pages.
		int size = shops.size();
		for(int i=0;i<size; i++) {
			//创建分页视图
			View page = LayoutInflater.from(context).inflate(R.layout.page, null);

			//将分页视图添加到pageViews容器中
			pageViews.add(page);
			//设置分页视图的tag
			page.setTag("" + i);
		}
		pageAdapter = new MyPageAdapter(pageViews);
		viewPager.setAdapter(pageAdapter);
		viewPager.setOnPageChangeListener(new ShopPageChangeListener(this));
		showItem(0);
	}

	public ShopPopupView(Context context,ArrayList shops){
		this.context = context;
		this.shops = shops;
		this.rootView = LayoutInflater.from(this.context).inflate(R.layout.shop_list_view, null);
		viewPager = (ViewPager)this.rootView.findViewById(R.id.viewpager);
	}
	
	public View createView() {
		buildPages();
		return this.rootView;
	}
}
