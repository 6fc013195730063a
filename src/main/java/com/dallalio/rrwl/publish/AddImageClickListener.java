/*
 * Opens the image menu for slot 0, with false as its second argument, but only while fewer than
 * three pictures are attached.
 */
package com.dallalio.rrwl.publish;

import android.view.View;

class AddImageClickListener implements View.OnClickListener {
    final Publishingtasks owner;

    AddImageClickListener(Publishingtasks activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
    	if(Publishingtasks.publishData.getOrders().size()<3) {
            owner.showImageMenu(0,false);
    	}
    }
}
