/*
 * Relays download events to NewTabMainActivity's progress dialog. Progress updates only reach a
 * dialog that exists and is showing. On completion the dialog is dismissed; success calls the
 * activity helper's install, while failure shows a dialog whose button starts the download again.
 * showError offers a retry dialog only when its flag is true.
 */
package com.dallalio;

import com.dallalio.util.DialogUtil;

class DownloadCallback implements com.dallalio.util.DownloadCallback {
    final NewTabMainActivity activity;

    DownloadCallback(NewTabMainActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onProgress(int progressCount) {
        // Both checks keep progress from reaching a dialog that was never created or has already
        // been dismissed.
        if (activity.progressDialog != null
                && activity.progressDialog.isShowing()) {
            activity.progressDialog.setProgress(progressCount);
        }
    }

    @Override
    public void showMessage(Boolean success, CharSequence fileName) {
        if (activity.progressDialog != null
                && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (success) {
            activity.helper.install();
        } else {
            DialogUtil.showDialog(
                    activity,
                    2131230872,
                    2131230873, 2131230874,
                    new DownloadCancelListener(this),
                    2131230874,
                    null);
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void showError(Boolean success, CharSequence msg) {
        if (success) {
            // The message is assembled as resource text, then msg, then a second resource text.
            // The retry button rebuilds the progress dialog before downloading again.
            DialogUtil.showDialog(
                    activity,
                    activity.getText(2131230875),
                    new StringBuilder(activity.getText(
                            2131230876)
                            .toString()).append(msg)
                            .append(activity.getText(
                                    2131230877)
                                    .toString()).toString(),
                    activity.getText(2131230878),
                    new DownloadRetryListener(this), activity.getText(
                            2131230880), null);
        }
    }
}
