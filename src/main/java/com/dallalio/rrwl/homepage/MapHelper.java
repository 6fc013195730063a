/*
 * Static helpers for the AMap map. initMap sets LocationHolder.location to DEFAULT_LATLNG, draws a
 * 2000 m circle there, keeps it in areaCircle, and moves the camera to that point at DEFAULT_ZOOM.
 * moveToDefault repeats only the camera move, and getScale returns the map's current meters per
 * pixel.
 */
package com.dallalio.rrwl.homepage;

import android.graphics.Color;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;

public class MapHelper {
    public static LatLng DEFAULT_LATLNG = new LatLng(22.5409278,113.929299);  //系统默认显示的坐标
    public static String DEFAULT_TITLE = "";
    public static float DEFAULT_ZOOM = 16.491f;
  	private static LocationManagerProxy locationManager = null;
    public static Circle areaCircle;  //地图上显示的可视区域范围
	
    public static void initMap(AMap aMap ){
		LocationHolder.location = DEFAULT_LATLNG;
		// areaCircle stays null until this runs, and MarkerClusterManager.onCameraChangeFinish
		// resizes it.
		areaCircle = aMap.addCircle(new CircleOptions()
				.center(DEFAULT_LATLNG).radius(2000).strokeColor(Color.parseColor("#80362F3C"))
				.strokeWidth(3));
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_LATLNG, DEFAULT_ZOOM));
	}
	
	public static void moveToDefault(AMap aMap){
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_LATLNG, DEFAULT_ZOOM));
	}
	
	public static float getScale(AMap aMap){
		return aMap.getScalePerPixel();
	}
}
