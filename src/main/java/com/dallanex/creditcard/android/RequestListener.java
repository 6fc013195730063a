/*
 * Any exception, or any status other than exactly 200 (including 0 when no reply arrived), goes to
 * onFailure along with the raw body.
 */
package com.dallanex.creditcard.android;

/** 在主线程上把网关应答交给回调: 仅 HTTP 200 为成功. */
class RequestListener {
	final ResponseCallback callback;

	RequestListener(ResponseCallback callback) {
		this.callback = callback;
	}

	void onResponse(int statusCode, String content, Throwable error) {
		if (error == null && statusCode == 200) {
			callback.onSuccess(statusCode, content);
		} else {
			callback.onFailure(statusCode, error, content);
		}
	}
}
