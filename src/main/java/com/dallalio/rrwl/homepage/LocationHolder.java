package com.dallalio.rrwl.homepage;

import com.amap.api.maps.model.LatLng;

/** The user's position: the centre of the map's area, set when the map is set up. */
public class LocationHolder {
	/**
	 * Static and mutable; null until assigned, so readers must handle null.
	 */
	public static LatLng location;
}
