/*
 * Copies urgentCheck's checked state into owner.urgent. It reads the box itself rather than
 * isChecked, so it follows urgentCheck even if attached elsewhere.
 */
package com.dallalio.rrwl.publish;

import android.widget.CompoundButton;

class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Publishingtasks owner;

    ToggleChangeListener(Publishingtasks activity) {
        owner = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (owner.urgentCheck.isChecked()) {
            owner.urgent = true;
        } else {
            owner.urgent = false;
        }
    }
}
