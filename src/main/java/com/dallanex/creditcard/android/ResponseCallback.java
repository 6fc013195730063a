/*
 * Receives the outcome of a gateway request on the main thread, with the raw body as content.
 */
package com.dallanex.creditcard.android;

interface ResponseCallback {
	void onSuccess(int statusCode, Object content);

	void onFailure(int statusCode, Throwable error, Object content);
}
