package com.amap.api.location;

/** Stand-in for the map SDK's location manager (a device service): only the type the app names. */
public class LocationManagerProxy {
}
