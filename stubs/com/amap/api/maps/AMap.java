package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's map (a renderer): circles and markers are kept in lists, the camera is
 * a centre and a zoom, and the listeners are called when the app moves the camera or a test taps
 * the map or a marker (clickMap, clickMarker).
 */
public class AMap {
    public interface OnMapClickListener { void onMapClick(LatLng point); }
    public interface OnMapLoadedListener { void onMapLoaded(); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface InfoWindowAdapter { View getInfoWindow(Marker marker); View getInfoContents(Marker marker); }
    public interface OnCameraChangeListener { void onCameraChange(CameraPosition position); void onCameraChangeFinish(CameraPosition position); }
    public interface OnMarkerDragListener { void onMarkerDragStart(Marker marker); void onMarkerDrag(Marker marker); void onMarkerDragEnd(Marker marker); }

    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Circle> circles = new ArrayList<Circle>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10);
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() { return markers; }

    public List<Circle> getCircles() { return circles; }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, update.zoom);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public CameraPosition getCameraPosition() { return camera; }

    /** Metres per pixel at the camera's zoom and latitude (web-mercator tiles of 256 px). */
    public float getScalePerPixel() {
        return (float) (156543.03392 * Math.cos(Math.toRadians(camera.target.latitude)) / Math.pow(2, camera.zoom));
    }

    public void clickMap(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    /**
     * This stub drops the listener, so onMapLoaded never runs here, unlike the map SDK, which
     * calls it once the map has loaded.
     */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) { }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    /**
     * The info-window click listener and the adapter below are dropped too, so no info window is
     * shown or asks the adapter for a view, unlike the map SDK.
     */
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraChangeListener = listener; }
}
