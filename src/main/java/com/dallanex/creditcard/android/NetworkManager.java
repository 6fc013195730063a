/*
 * Sends gateway requests as form-encoded POST bodies, on a fresh background thread per call.
 * Status, body and any exception come back on the main thread through RequestListener. A single
 * shared instance is created lazily.
 */
package com.dallanex.creditcard.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 在后台线程以 POST 发送网关请求, 结果回到主线程. */
class NetworkManager {
	private static NetworkManager instance;

	static synchronized NetworkManager getInstance(Context ctx) {
		if (instance == null) {
			instance = new NetworkManager();
		}
		return instance;
	}

	void send(Context ctx, final String url, final ParamRequest request, final RequestListener listener) {
		// Created here so the result is posted to the main looper, whatever thread send runs on.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				int status = 0;
				String content = null;
				Throwable error = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(20000);
					conn.setReadTimeout(20000);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream out = conn.getOutputStream();
					out.write(request.getBody().getBytes("UTF-8"));
					out.close();
					status = conn.getResponseCode();
					// Error statuses read the error stream, which can be null, hence the null
					// check in the loop.
					InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					for (int n; in != null && (n = in.read(buf)) > 0;) {
						bytes.write(buf, 0, n);
					}
					content = bytes.toString("UTF-8");
					conn.disconnect();
				} catch (Exception e) {
					// Any failure, including a timeout after 20 s, is reported with whatever
					// status was read, or 0 if none.
					error = e;
				}
				// Final copies let the posted Runnable capture the outcome.
				final int code = status;
				final String text = content;
				final Throwable err = error;
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onResponse(code, text, err);
					}
				});
			}
		}.start();
	}
}
