/*
 * Opens the image menu for the third slot, index 2, passing true as the second argument.
 */
package com.dallalio.rrwl.publish;

import android.view.View;

class PickThirdImageClickListener implements View.OnClickListener {
    final Publishingtasks owner;

    PickThirdImageClickListener(Publishingtasks activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.showImageMenu(2,true);
    }
}
