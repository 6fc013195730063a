/*
 * Callback contract for reporting download messages, errors with an optional retry button,
 * progress and completion.
 */
package com.dallalio.util;

public interface DownloadCallback {
	public abstract void showMessage(Boolean showBackBtn, CharSequence message);
	public abstract void showError(Boolean showRetryBtn,CharSequence msg);
	public abstract void onProgress(int val);
	public abstract void onFinish();
}
