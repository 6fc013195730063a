package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** Stand-in for the map SDK's marker icon: holds the bitmap. */
public class BitmapDescriptor {
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
