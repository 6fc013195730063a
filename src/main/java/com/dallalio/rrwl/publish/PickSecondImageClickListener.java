/*
 * Opens the image menu for the second slot, index 1, passing true as the second argument.
 */
package com.dallalio.rrwl.publish;

import android.view.View;

class PickSecondImageClickListener implements View.OnClickListener {
    final Publishingtasks owner;

    PickSecondImageClickListener(Publishingtasks activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.showImageMenu(1,true);
    }
}
