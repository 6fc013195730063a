package com.amap.api.maps.model;

/** Stand-in for the map SDK's circle options (chained setters). */
public class CircleOptions {
    LatLng center;
    double radius;
    /**
     * Stored only; nothing draws stroke colour or width here.
     */
    int strokeColor;
    float strokeWidth;

    public CircleOptions center(LatLng center) { this.center = center; return this; }

    public CircleOptions radius(double radius) { this.radius = radius; return this; }

    public CircleOptions strokeColor(int color) { this.strokeColor = color; return this; }

    public CircleOptions strokeWidth(float width) { this.strokeWidth = width; return this; }
}
