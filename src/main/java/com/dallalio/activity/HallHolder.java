package com.dallalio.activity;

/**
 * Ties a HallCallback to the hall activity; the interface declares no methods.
 */
public class HallHolder implements HallCallback {
    final HallActivity activity;

    public HallHolder(HallActivity activity) {
        this.activity = activity;
    }
}
