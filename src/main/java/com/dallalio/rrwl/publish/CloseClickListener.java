/*
 * Finishes the owning Publishingtasks screen when clicked, setting no result for a caller.
 */
package com.dallalio.rrwl.publish;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final Publishingtasks owner;

    CloseClickListener(Publishingtasks activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
