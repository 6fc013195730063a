package com.dallalio.rrwl.model;

import com.amap.api.maps.model.Marker;
import java.util.ArrayList;

/** Shops close enough to share one marker, and that marker. */
public class MarkerGroup {
	/**
	 * Raw list with no element type, so every reader must cast what it takes out.
	 */
	private ArrayList markers;
	private Marker marker;

	public ArrayList getMarkers() {
		return markers;
	}

	public void setMarkers(ArrayList markers) {
		this.markers = markers;
	}

	public Marker getMarker() {
		return marker;
	}

	public void setMarker(Marker marker) {
		this.marker = marker;
	}
}
