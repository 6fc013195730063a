package com.dallalio.rrwl.network;

import android.graphics.Bitmap;
import android.os.Handler;

import com.dallalio.rrwl.util.AvatarCache;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads an image on a thread into AvatarCache and posts it (null when it cannot be had) to the
 * handler as msg.what = what, msg.obj = Bitmap.
 */
public class ImageLoadTask {
	private final String url;

	public ImageLoadTask(String url) {
		this.url = url;
	}

	public void load(final int what, final Handler handler) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					InputStream in = new URL(url).openStream();
					OutputStream out = new FileOutputStream(AvatarCache.file(url));
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0; ) {
						out.write(buffer, 0, n);
					}
					out.close();
					in.close();
					bitmap = AvatarCache.getBitmap(url);
				} catch (Exception e) {
				}
				handler.obtainMessage(what, bitmap).sendToTarget();
			}
		}).start();
	}
}
