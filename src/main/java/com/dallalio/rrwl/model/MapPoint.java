package com.dallalio.rrwl.model;

import com.amap.api.maps.model.LatLng;

/** A shop's position on the map and its index in the shop list. */
public class MapPoint {
	/**
	 * Index into the shop list; the setter accepts any int without a range check.
	 */
	private LatLng position;
	private int index;

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
