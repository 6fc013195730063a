package com.dallalio.rrwl.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.dallalio.rrwl.util.AvatarCache;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a picture from the URL a reply carries, keeps a copy in AvatarCache, and posts the
 * Bitmap (null when it cannot be had) to the handler under what.
 */
public class ImageLoadTask implements Runnable {
	String url;
	int what;
	Handler handler;

	public ImageLoadTask(String url) {
		this.url = url;
	}

	public void load(int what, Handler handler) {
		this.what = what;
		this.handler = handler;
		new Thread(this).start();
	}

	@Override
	public void run() {
		// Cache first: a hit skips the network entirely.
		Bitmap bitmap = AvatarCache.getBitmap(url);
		if (bitmap == null) {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(5000);
				conn.setReadTimeout(10000);
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				// Copies the body in 4096-byte pieces until read reports the end of the stream.
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
				in.close();
				byte[] data = out.toByteArray();
				conn.disconnect();
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				// Only bytes that decode to a Bitmap are cached, so a bad reply is fetched again
				// next time.
				if (bitmap != null) {
					AvatarCache.save(url, data);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Posted even after a failure, so the handler always gets a message, carrying null when
		// nothing loaded.
		handler.obtainMessage(what, bitmap).sendToTarget();
	}
}
