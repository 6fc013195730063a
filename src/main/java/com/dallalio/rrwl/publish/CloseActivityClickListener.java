/*
 * Finishes the owning PublishingtasksActivity without setting any result code, unlike the confirm
 * button.
 */
package com.dallalio.rrwl.publish;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
    final PublishingtasksActivity owner;

    CloseActivityClickListener(PublishingtasksActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
    	owner.finish();
    }
}
