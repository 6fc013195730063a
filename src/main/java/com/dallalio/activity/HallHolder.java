package com.dallalio.activity;

/**
 * Ties a HallListener to the hall activity; the interface declares no methods.
 */
public class HallHolder implements HallListener {
    final HallActivity activity;

    public HallHolder(HallActivity activity) {
        this.activity = activity;
    }
}
