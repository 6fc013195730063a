package com.dallalio.rrwl.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Pictures fetched from the server, kept as files in imageDir under the last segment of their URL.
 */
public class AvatarCache {
	public static String imageDir = Environment.getExternalStorageDirectory() + "/dallalio/images";

	/**
	 * Only the last path segment names the file, so URLs ending in the same name share one entry;
	 * a URL without '/' is used whole.
	 */
	private static String fileName(String url) {
		return url.substring(url.lastIndexOf("/") + 1);
	}

	public static boolean isCached(String file, String dir) {
		return new File(dir, file).isFile();
	}

	/** The picture at a local path, or null when it is missing or not an image. */
	public static Bitmap loadBitmap(String path) {
		// Any failure, a missing file included, gives null; decodeStream also gives null for data
		// that is not an image.
		try {
			FileInputStream in = new FileInputStream(path);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/** The cached copy of the picture at url, or null. */
	public static Bitmap getBitmap(String url) {
		// A null url counts as not cached instead of failing in fileName.
		if (url == null || !isCached(fileName(url), imageDir)) {
			return null;
		}
		return loadBitmap(imageDir + "/" + fileName(url));
	}

	public static void save(String url, byte[] data) {
		try {
			// Creates the directory on first save; an existing one is left as it is.
			new File(imageDir).mkdirs();
			FileOutputStream out = new FileOutputStream(new File(imageDir, fileName(url)));
			out.write(data);
			out.close();
		} catch (Exception e) {
			// Failures are only printed, so callers cannot tell whether the file was written.
			e.printStackTrace();
		}
	}

	/** The bitmap scaled to width dp (as pixels of this screen), keeping its proportions. */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, Resources res) {
		// Example: width 100 at density 1.5 gives 150 px; a 400x300 bitmap becomes 150x112, the
		// height cut by integer division.
		int w = (int) (width * res.getDisplayMetrics().density + 0.5f);
		int h = bitmap.getHeight() * w / bitmap.getWidth();
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}
}
