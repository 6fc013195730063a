/*
 * Groups shop locations into clusters by map distance and shows one marker per cluster on the AMap
 * map. buildGroups walks shops in order and puts each point into the first group that has a point
 * within clusterDistance meters, merging any other group the point also reaches. drawMarkers then
 * adds a marker for each group and draws the group size on the icon when there is more than one
 * shop. Clicking a marker finds its group through the marker title and opens a dialog listing that
 * group's shops through ShopPopupView. When the camera stops, the meters-per-pixel scale resizes
 * MapHelper.areaCircle and, if the scale changed, clusterDistance is recomputed and every marker
 * is redrawn.
 */
package com.dallalio.rrwl.homepage;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.WindowManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.AMap.OnInfoWindowClickListener;
import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.AMap.OnMarkerDragListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dallalio.R;
import com.dallalio.rrwl.model.MapLocation;
import com.dallalio.rrwl.model.MapPoint;
import com.dallalio.rrwl.model.MarkerGroup;
import com.dallalio.rrwl.util.BitmapWatermark;
import com.dallalio.util.Logger;

import java.util.ArrayList;

public class MarkerClusterManager implements InfoWindowAdapter,OnCameraChangeListener,OnInfoWindowClickListener,OnMapClickListener,
	OnMapLoadedListener,OnMarkerClickListener,OnMarkerDragListener {
	
	/**
	 * Holds MarkerGroup objects; drawMarkers writes each group's position in this list into its
	 * marker's title and onMarkerClick reads it back, so the list must not be reordered while
	 * those markers are shown.
	 */
	private ArrayList markerGroups = new ArrayList();
	private AMap aMap;
	private Context context;
	private CompletionCallback refreshListener;
	
	private ArrayList shops;
	private int clusterUnit = 70;
	private float zoomScale = 8.813357f;   //zoomScale代表一个像素表示多少米。
	/**
	 * Threshold in meters, 70 pixels times meters per pixel: at first 70 × 8.813357 ≈ 616.9 m, and
	 * onCameraChangeFinish recomputes it when the map scale changes.
	 */
	private float clusterDistance = clusterUnit * zoomScale;  //聚类临界距离
	/**
	 * Number of shops; onCameraChangeFinish regroups only once the groups hold at least this many
	 * points.
	 */
	private int totalMarkers = 0;
	
	/**
	 * Every group must already carry a marker from drawMarkers; each marker is hidden and
	 * destroyed, then the list is emptied.
	 */
	public void clearMapView() {
		Logger.info("cleanMapView --> entry");
		for(int i=0; i<markerGroups.size(); i++) {
			MarkerGroup mGroup = (MarkerGroup)markerGroups.get(i);
			mGroup.getMarker().setVisible(false);
			mGroup.getMarker().destroy();
		}
		markerGroups.clear();
	}
	
	/**
	 * shops must not be null; because the listeners are bound here, the map calls back into this
	 * object from construction on.
	 */
	public MarkerClusterManager(Context context,AMap map,ArrayList shops){
		this.context = context;
		this.aMap = map;
		this.shops = shops;
		this.totalMarkers = this.shops.size();
		bindMapListeners();
	}
	
	public void setRefreshListener(CompletionCallback refreshListener) {
		this.refreshListener = refreshListener;
	}

	/**
	 * Replaces only the data; the old markers still have to be cleared and refreshMarkers called
	 * before the map shows the new shops.
	 */
	public void setShops(ArrayList shops) {
		this.shops = shops;
		this.totalMarkers = this.shops.size();
	}

	/**
	 * 重新构造区域然后显示
	 */
	public void refreshMarkers() {
		// buildGroups empties the group list without taking the old markers off the map, so any
		// drawn markers must be cleared first, as rebuildMarkers does.
		this.buildGroups();
		this.drawMarkers();
	}

	/**
	 * 把一个Marker组合并到另外一个组
	 */
	private void mergeGroups(int positionTo,int positionFrom){
		MarkerGroup toMG = (MarkerGroup)markerGroups.get(positionTo);
		MarkerGroup fromMG = (MarkerGroup)markerGroups.get(positionFrom);
		// Each point is copied as a new MapPoint with the same position and shop index.
		for(int i=0;i<fromMG.getMarkers().size(); i++){
			MapPoint mPoint = new MapPoint();
			mPoint.setPosition(((MapPoint)fromMG.getMarkers().get(i)).getPosition());
			mPoint.setIndex(((MapPoint)fromMG.getMarkers().get(i)).getIndex());
			toMG.getMarkers().add(mPoint);
		}
		// Removing this group moves every later group down by one slot; addToNearbyGroup makes up
		// for that by stepping its index back.
		markerGroups.remove(positionFrom);
	}
	
	/**
	 * 如果能加入到已有的组，则加入
	 */
	private boolean addToNearbyGroup(LatLng position,int index){
		boolean retVal = false;
		if(markerGroups.size()==0){
			retVal = false;
		}else{
			boolean find = false;
			int mergeIndex = 0;
			int count = markerGroups.size();
			// The first group in range receives the new point, and each later group in range is
			// merged into it. Example: with groups A and B and a point near both, the point joins
			// A, B is merged into A, and the list becomes [A].
			for(int i=0; i<count; i++){
				MarkerGroup mGroup = (MarkerGroup)markerGroups.get(i);
				for(int j=0; j<mGroup.getMarkers().size(); j++){
					MapPoint mPoint = (MapPoint)mGroup.getMarkers().get(j);
					// One point in range is enough for a group; the break skips that group's other
					// points.
					if(isWithinDistance(position, mPoint.getPosition())){
						if(!find){
							find = true;
							addToGroup(position,index,i);
							mergeIndex = i;
						}else{
							//如果找到两个相邻组，则合并
							mergeGroups(mergeIndex,i);
							// mergeIndex is always below i, so the removal leaves the target group
							// in place; stepping i back and refreshing count makes the loop check
							// the group that moved into slot i.
							i = i - 1;
							count = markerGroups.size();
						}
						retVal = true;
						break;
					}
				}
			}
		}
		return retVal;
	}
	
	/**
	 * 判断两个点是否属于同一组范围内
	 */
	private boolean isWithinDistance(LatLng position1,LatLng position2){
		double distance = AMapUtils.calculateLineDistance(position1, position2);
		// A distance exactly equal to clusterDistance counts as in range.
		return !(distance > clusterDistance);  //二者不交集，返回false
	}
	
	private void addToGroup(LatLng position,int index,int groupIndex) {
		MarkerGroup mGroup = (MarkerGroup)markerGroups.get(groupIndex);
		MapPoint mPoint = new MapPoint();
		mPoint.setPosition(position);
		mPoint.setIndex(index);
		mGroup.getMarkers().add(mPoint);
	}
	
	/**
	 * 建立聚类分组
	 */
	public void buildGroups(){
		// Groups are rebuilt from scratch in the order of shops, so the grouping depends on that
		// order; each point's index is the shop's position in shops.
		this.markerGroups.clear();
		LatLng position;
		for(int i=0; i<this.shops.size(); i++) {
			MapLocation loc = (MapLocation)shops.get(i);
			position = new LatLng(loc.getLongitude(), loc.getLatitude());
			if(!addToNearbyGroup(position,i)){
				MarkerGroup mGroup = new MarkerGroup();
				ArrayList markers = new ArrayList();
				MapPoint mPoint = new MapPoint();
				mPoint.setPosition(position);
				mPoint.setIndex(i);
				markers.add(mPoint);
				mGroup.setMarkers(markers);
				this.markerGroups.add(mGroup);
			}
		}
	}
	
	/**
	 * @description 按组显示marker
	 */
	public void drawMarkers(){
		Bitmap bitmap = null;
		for(int i=0; i<this.markerGroups.size(); i++){
			MarkerGroup mGroup = (MarkerGroup)markerGroups.get(i);
			ArrayList markers = mGroup.getMarkers();
			if(markers.size()==0) continue;
			// A group of several shops gets the cluster icon with the group size added by
			// BitmapWatermark; a single shop gets the plain icon.
			if(markers.size()>1){
				Logger.info("showMarkers--> multi markers overlap");
				bitmap = BitmapWatermark.addNumberWatermark(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.shop_cluster),
						BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_add_btn), markers.size());
			}else {
				Logger.info("showMarkers--> single marker");
				Logger.info("showMarkers--> pos = "+((MapPoint)markers.get(0)).getIndex());
				bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.shop_cluster);
			}
			//创建Marker
			Logger.info("showMarkers--> create marker");
			// The marker sits at the group's first point, the one that created the group, because
			// later points are only appended.
			LatLng position = ((MapPoint)markers.get(0)).getPosition();
			int index = ((MapPoint)markers.get(0)).getIndex();
			
			MarkerOptions makerOptions = new MarkerOptions().position(position).title(index+"").
					icon(BitmapDescriptorFactory.fromBitmap(bitmap));
			Marker marker = aMap.addMarker(makerOptions);//在地图上添加marker
			
			// Replaces the title set above with the group index, which onMarkerClick parses back
			// to find the group.
			marker.setTitle(""+i);
			mGroup.setMarker(marker);
		}
	}
	
	private void showShopDialog(ArrayList tShops){
		ShopPopupView shopView = new ShopPopupView(context,tShops);
		AlertDialog dialog = new AlertDialog.Builder(this.context).create();
		dialog.setCanceledOnTouchOutside(true);
		// The window's content is set after show() because AlertDialog installs its own layout
		// when it is shown, which would replace content set earlier.
		dialog.show();
		dialog.getWindow().setContentView(shopView.createView());
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		 float scale = context.getResources().getDisplayMetrics().density;
		 params.x = 0;
		 params.y = 0;
		 // Fixed at 300 × 420 dp in pixels: at density 2.0 that is 600 × 840.
		 params.height = (int)(420*scale+0.5f);
		 params.width = (int)(300*scale+0.5f);
		 Logger.info("width = "+params.width);
		 dialog.getWindow().setAttributes(params);
	}
	
	@Override
	public void onMapClick(LatLng arg0) {
	}

	@Override
	public void onMarkerDrag(Marker arg0) {
		
	}

	@Override
	public void onMarkerDragEnd(Marker arg0) {
		
	}

	@Override
	public void onMarkerDragStart(Marker arg0) {
		
	}

	@Override
	public View getInfoContents(Marker arg0) {
		return null;
	}

	@Override
	public View getInfoWindow(Marker arg0) {
		return null;
	}

	@Override
	public void onInfoWindowClick(Marker arg0) {
	}

	@Override
	public void onMapLoaded() {
		
	}

	/**
	 * 点击marker时弹出该组店铺的列表。
	 */
	@Override
	public boolean onMarkerClick(Marker arg0) {
		// Every marker on this map must have a numeric group index as its title, as drawMarkers
		// sets; the shop indices stored in the group lead back into shops.
		int index = Integer.parseInt(arg0.getTitle());
		Logger.info("onMarkerClick--> index = "+index);
		MarkerGroup mGroup = (MarkerGroup)markerGroups.get(index);
		ArrayList tShops = new ArrayList();
		for(int i=0;i<mGroup.getMarkers().size();i++){
			int shopIdx = ((MapPoint)(mGroup.getMarkers().get(i))).getIndex();
			tShops.add((MapLocation)(shops.get(shopIdx)));
		}
		showShopDialog(tShops);
		// Returning true marks the click as handled, so the map skips its default marker-click
		// behavior.
		return true;
	}
	
	private void bindMapListeners(){
		aMap.setOnMapLoadedListener(this);        //insert custom code after map loaded            
		aMap.setOnMarkerClickListener(this);      //marker click event listener
		aMap.setOnInfoWindowClickListener(this);  //infowindow event listener
		aMap.setInfoWindowAdapter(this);          //set an custom infowindow view 
		aMap.setOnCameraChangeListener(this);     //listen the camera change event
	}
	
	private void clearMarkers() {
		for(int i=0; i<markerGroups.size(); i++) {
			MarkerGroup mGroup = (MarkerGroup)markerGroups.get(i);
			mGroup.getMarker().setVisible(false);
			mGroup.getMarker().destroy();
		}	
		markerGroups.clear();
	}
	
	/**
	 * Clears the current markers first, since refreshMarkers on its own would leave them on the
	 * map.
	 */
	private void rebuildMarkers() {
		this.clearMarkers();
		this.refreshMarkers();
	}
	
	/**
	 * 设置zoom的监听事件
	 */
	@Override
	public void onCameraChange(CameraPosition arg0) {
		// Runs on every camera movement, before the move has finished.
		if(refreshListener != null)	refreshListener.onComplete();
	}
	
	@Override
	public void onCameraChangeFinish(CameraPosition arg0) {
	    // The circle radius becomes 300 pixels' worth of meters: at 2.0 m per pixel that is 600 m.
	    float scale = MapHelper.getScale(aMap) * 300;
	    float newScale = MapHelper.getScale(aMap);
	    // MapHelper.initMap must have run first, because it creates areaCircle.
	    MapHelper.areaCircle.setRadius(scale);
	    int mCount = 0;
	    // Counts the grouped points; fewer than totalMarkers means the groups do not cover every
	    // shop yet, and regrouping is skipped.
	    for(int i=0; i<markerGroups.size(); i++) {
			MarkerGroup mGroup = (MarkerGroup)markerGroups.get(i);
			for(int j=0;j<mGroup.getMarkers().size(); j++) {
				mCount++;
			}
	    }
	    if(mCount >= this.totalMarkers) {
	    	Logger.info("onCameraChangeFinish-->entry, count = "+mCount+" ,mTotalMarkers = "+totalMarkers);
		    //根据zoomScale修改分类间距优化聚合效果
		    if(Math.abs(newScale-zoomScale) > 0.01 && newScale != zoomScale){
		    	Logger.info("onCameraChangeFinish-->entry, radius = "+scale);
		    	zoomScale = newScale;
			    float zoom = clusterUnit * zoomScale;
			    clusterDistance = zoom;	    
			    if(mCount >= this.totalMarkers)	this.rebuildMarkers();
		    }
		    Logger.info("radius = "+scale);
		    Logger.info("level = "+aMap.getCameraPosition().zoom);
	    }
	    else Logger.info("onCameraChangeFinish--> marker 还没有加载完");
	}

}
