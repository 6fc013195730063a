/*
 * Click listener that opens UseCommentsActivity to display the bundled asset level.htm. It passes
 * the asset's file URL under "urlpath" and an empty "title" extra, and launches through the
 * activity itself rather than its context field.
 */
package com.dallalio.personalcenter;

import android.content.Intent;
import android.view.View;

import com.dallalio.UseCommentsActivity;

class OpenLevelHelpListener implements android.view.View.OnClickListener {

    final PersonalCenterMainActivity activity;

    OpenLevelHelpListener(PersonalCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity.context, UseCommentsActivity.class);
        i.putExtra("urlpath", "file:///android_asset/level.htm"); //$NON-NLS-1$ //$NON-NLS-2$
        i.putExtra("title", ""); //$NON-NLS-1$ //$NON-NLS-2$
        this.activity.startActivity(i);
    }

}
