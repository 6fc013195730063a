package com.dallalio.rrwl.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dallalio.DallaLioApp;

import java.io.File;

/**
 * Images downloaded by ImageLoadTask, kept as files in the app's cache directory, one per URL.
 * Each getBitmap decodes a new Bitmap, so a caller may recycle the one it holds.
 */
public class AvatarCache {

	public static File file(String url) {
		return new File(DallaLioApp.getInstance().getCacheDir(), "image_" + Integer.toHexString(url.hashCode()));
	}

	public static Bitmap getBitmap(String url) {
		if (url == null || !file(url).isFile()) {
			return null;
		}
		return BitmapFactory.decodeFile(file(url).getPath());
	}
}
