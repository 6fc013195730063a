package com.amap.api.maps.model;

import java.util.List;

/** Stand-in for a marker on the map; destroy() takes it off the map's list. */
public class Marker {
    private final List<Marker> owner;
    private final LatLng position;
    private final BitmapDescriptor icon;
    private String title;
    private boolean visible = true;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
    }

    public LatLng getPosition() { return position; }

    public BitmapDescriptor getIcon() { return icon; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public boolean isVisible() { return visible; }

    /**
     * Only flips the flag; nothing is drawn here, whereas the SDK hides the marker.
     */
    public void setVisible(boolean visible) { this.visible = visible; }

    public void destroy() { owner.remove(this); }
}
