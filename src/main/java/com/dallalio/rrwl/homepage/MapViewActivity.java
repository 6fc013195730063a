/*
 * Home screen with the AMap map, a row of tabs and a sliding side panel. onCreate restores the
 * saved user, forwards onCreate to the MapView, initializes the map through MapHelper, and wires
 * each button and tab to its listener class. It starts loading nearby shops last, passing
 * loadHandler, a MapViewMessageHandler bound to this activity, to the load task. Listeners such as
 * OrderClickListener share panelExpanded and scrollOffset and close the panel by scrolling
 * contentView back. The lifecycle methods forward pause and resume to the MapView and toggle its
 * visibility, and MapHideHandler hides it one second after a pause.
 */
package com.dallalio.rrwl.homepage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.dallalio.DallaLioApp;
import com.dallalio.R;
import com.dallalio.bill.FullBillRecord;
import com.dallalio.rrwl.result.ShopListResult;
import com.dallalio.rrwl.network.ShopLoadTask;
import com.dallalio.util.Logger;

/**
 * 
 * 地图首页
 *
 */
public class MapViewActivity extends Activity implements CompletionCallback {
	public static LatLng DEFAULT_LATLNG = new LatLng(22.5409278,113.929299);  //系统默认显示的坐标
	public static float DEFAULT_ZOOM = 13.491f;
	
	Context context = null;
	MapView mapView;                       //地图对象
	AMap aMap;

	/**
	 * Fetches the map from mapView on the first call and caches it in aMap; later calls return the
	 * cached map.
	 */
	final AMap getAMap() {
		if(aMap == null) {
			aMap = mapView.getMap();
		}
		return aMap;
	}
	
	private Handler hideHandler = new MapHideHandler(this);

	View contentView;
	int scrollOffset;
	/**
	 * True while the side panel is open; code that closes it scrolls contentView back by
	 * scrollOffset and flips this flag, so the two must change together.
	 */
	boolean panelExpanded = false;  //左侧边栏是否展开
	
	/*界面组件*/
	private ImageButton backButton;
	private Button shopsButton;
	private TextView nearbyTab, menuTab, couponTab, orderTab;
	
	private Handler loadHandler = new MapViewMessageHandler(this);
	MarkerClusterManager markerManager;
	ShopListResult parseResult = null;
	ProgressDialog loadingDialog = null;
	
	//加载周边店铺
	private void loadNearbyShops(){
		// Indeterminate and not cancelable by the user; the dialog is kept in loadingDialog.
		loadingDialog = ProgressDialog.show(context, "正在获取周边店铺", "请稍后...", true,false);
		ShopLoadTask task = new ShopLoadTask(this);
		task.load(0, loadHandler);
	}
	
	@Override
	public void onComplete() {
		// Closes the side panel if it is open; as a CompletionCallback this can run on every map
		// camera move.
		if(panelExpanded) {
			contentView.scrollBy(-scrollOffset, 0);
			panelExpanded = !panelExpanded;
		} 
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mapview_layout);
		Logger.info("地图首页--->"+" onCreate!!");
		
		// Puts back the user that onSaveInstanceState stored under "tbuser" when the activity is
		// recreated.
		if(savedInstanceState != null) {
			FullBillRecord user = (FullBillRecord)savedInstanceState.getSerializable("tbuser");
			DallaLioApp.getInstance().setUserInfo(user);
		}
	
		context = this;
		mapView = (MapView)findViewById(R.id.map);
		// The MapView has to get onCreate with the saved state before initMap uses its map on the
		// next lines.
		mapView.onCreate(savedInstanceState);
		

		MapHelper.initMap(getAMap());
		
		float scale = context.getResources().getDisplayMetrics().density;
		// 150 dp in pixels, rounded: density 2.0 gives (int)300.5 = 300, and density 1.5 gives
		// 225.
		this.scrollOffset = (int)(150*scale+0.5f);
		
		contentView = (View)this.findViewById(R.id.contentView);
		backButton = (ImageButton)this.findViewById(R.id.backButton);
		backButton.setOnClickListener(new MapViewScrollToggleListener(this));
		// aMap has already been assigned by the getAMap() call inside initMap above.
		aMap.setOnMapClickListener(new MapViewMapClickListener(this));
		
		shopsButton = (Button)this.findViewById(R.id.shopsButton);
		shopsButton.setOnClickListener(new MapViewFinishListener(this));
		
		ImageButton actionImage = (ImageButton)this.findViewById(R.id.actionButton);
		actionImage.setOnClickListener(new MapViewActionClickListener(this));
		
		menuTab = (TextView)this.findViewById(R.id.menuTab);
		menuTab.setOnClickListener(new MapViewPersonalInfoListener(this));
	
		nearbyTab = (TextView)this.findViewById(R.id.nearbyTab);
		nearbyTab.setOnClickListener(new MapViewPublishListener(this));

		couponTab = (TextView)this.findViewById(R.id.couponTab);
		couponTab.setOnClickListener(new MapViewTaskPublishedListener(this));
		
		//订单
		orderTab = (TextView)this.findViewById(R.id.orderTab);
		orderTab.setOnClickListener(new OrderClickListener(this));

		// Runs last, after the map and every listener have been set up.
		loadNearbyShops();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mapView != null) {
			mapView.onDestroy();
		}
		Logger.info("地图首页--->"+" onDestroy!!");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Logger.info("地图首页--->"+" onPause!!");
		// 暂停地图，并停止绘制地图。需要在应用程序中重写Activity.onPause()方法，并在方法中调用MapView.onPause()。
		if(mapView != null) {
			mapView.onPause();
			// Hides the map one second after pausing, unless onResume comes first and cancels it.
			hideHandler.sendMessageDelayed(hideHandler.obtainMessage(), 1000);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.info("地图首页--->"+" onResume!!");
		// 重新绘制加载地图。需要在应用程序中重写Activity.onResume()方法，并在方法中调用MapView.onResume()。
		if(mapView != null) {
			mapView.onResume();
			// The message posted in onPause comes from obtainMessage() and has what 0, so this
			// cancels a hide that is still pending before the map is shown again.
			hideHandler.removeMessages(0);
			mapView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("flag", "lowmemory");
		FullBillRecord user = DallaLioApp.getInstance().getUserInfo();
		// onCreate reads this back into the application object after recreation.
		outState.putSerializable("tbuser", user);
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.info("地图首页--->"+" onStart!!");
		if(mapView != null) {
			// onStop hides the map and this shows it again, apart from the delayed hide that
			// onPause posts.
			mapView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger.info("地图首页--->"+" onStop!!");
		if(mapView != null) {
			mapView.setVisibility(View.GONE);
		}
	}

}
