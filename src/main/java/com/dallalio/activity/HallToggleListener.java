/*
 * Toggles the hall drawer: a visible drawer becomes invisible, and any other state, gone included,
 * becomes visible. Nothing happens when there is no drawer.
 */
package com.dallalio.activity;

import android.view.View;

class HallToggleListener implements View.OnClickListener {
    final HallActivity activity;

    HallToggleListener(HallActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        if (activity.drawerView != null) {
            if (activity.drawerView.getVisibility() != View.VISIBLE) {
                activity.drawerView.setVisibility(View.VISIBLE);
            } else  {
                activity.drawerView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
