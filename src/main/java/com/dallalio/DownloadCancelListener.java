/*
 * Dialog button listener whose click starts the download again through the owning activity's
 * helper; DownloadCallback attaches it after a failed download.
 */
package com.dallalio;

import android.content.DialogInterface;

class DownloadCancelListener implements
        DialogInterface.OnClickListener {
    final  DownloadCallback owner;

    DownloadCancelListener(DownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.helper.startDownload();
    }
}
