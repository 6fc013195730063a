/*
 * Receives download progress and outcome events for AboutActivity and reflects them in its
 * progress dialog and alert dialogs. The progress dialog is only touched while it is showing. A
 * finished download is handed to the activity's helper to install, and an unfinished one or a
 * failure ends in a dialog.
 */
package com.dallalio;

import com.dallalio.util.DialogUtil;
import com.dallalio.util.DownloadCallback;

// 版本更新回调函数
class AboutCallback implements DownloadCallback {

	final AboutActivity activity;

	AboutCallback(final AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
	}

	// 显示进度
	@Override
	public void onProgress(final int progress) {
		if (activity.progressDialog != null
				&& activity.progressDialog.isShowing()) {
			activity.progressDialog.setProgress(progress);
		}
	}

	@Override
	public void showMessage(final Boolean isOver, final CharSequence msg) {
		if (activity.progressDialog != null
				&& activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		// isOver is unboxed here, so a null value would throw.
		if (isOver) {
			activity.helper.install();
		} else {
			// 以对话框方式给出提示信息
			DialogUtil.showDialog(activity,
					R.string.system_hint,
					R.string.update_hint_message,
					R.string.close,
					new CancelClickListener(this),
					R.string.close, null);
		}
	}

	@SuppressWarnings("static-access")
	@Override
	public void showError(final Boolean isOpen, final CharSequence msg) {
		// When isOpen is false the failure passes without any message.
		if (isOpen) {
			// 以对话框方式提示下载失败
			DialogUtil.showDialog(activity,
					activity.getText(R.string.system_error),
					activity.getText(R.string.download_failed).toString() + msg
							+ activity.getText(R.string.is_download_again).toString(),
					activity.getText(R.string.again),
					new ProgressDialogClickListener(this),
					activity.getText(R.string.cancel),
					null);
		}
	}
}
