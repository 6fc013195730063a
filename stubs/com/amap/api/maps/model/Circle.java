package com.amap.api.maps.model;

/** Stand-in for a circle drawn on the map: its centre and radius in metres. */
public class Circle {
    private final LatLng center;
    private double radius;

    public Circle(CircleOptions options) {
        this.center = options.center;
        this.radius = options.radius;
    }

    public LatLng getCenter() { return center; }

    public double getRadius() { return radius; }

    public void setRadius(double radius) { this.radius = radius; }
}
