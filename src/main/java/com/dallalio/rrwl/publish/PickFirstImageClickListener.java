/*
 * Opens the image menu for slot 0, passing true, whereas the add-picture button passes false.
 */
package com.dallalio.rrwl.publish;

import android.view.View;

class PickFirstImageClickListener implements View.OnClickListener {
    final Publishingtasks owner;

    PickFirstImageClickListener(Publishingtasks activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.showImageMenu(0,true);
    }
}
