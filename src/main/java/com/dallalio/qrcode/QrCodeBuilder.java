/*
 * Encodes content as a QR code with ZXing's QRCodeWriter and paints each module black or white
 * into a bitmap of the configured size. It then saves that bitmap as a PNG under the app's files
 * directory and returns it. An encoding failure returns null and writes nothing, while a failed
 * save still returns the bitmap.
 */
package com.dallalio.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

/** Draws content as a QR code of width x height and keeps a PNG copy as dir/file in the app's files. */
public class QrCodeBuilder {
	private final Context context;
	private final int width;
	private final int height;
	private final String content;
	private final String dir;
	private final String file;

	public QrCodeBuilder(Context context, int width, int height, String content, String dir, String file) {
		this.context = context;
		this.width = width;
		this.height = height;
		this.content = content;
		this.dir = dir;
		this.file = file;
	}

	/** The QR bitmap, or null when content cannot be encoded. */
	public Bitmap createBitmap() {
		BitMatrix matrix;
		try {
			Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
			// Without this hint ZXing encodes with its default character set; UTF-8 keeps
			// non-Latin text intact.
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
		} catch (WriterException e) {
			return null;
		} catch (IllegalArgumentException e) {
			return null;
		}
		// Pixels are row-major: with width 200, module (x 5, y 2) lands at index 2 * 200 + 5 =
		// 405.
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
		File folder = new File(context.getFilesDir(), dir);
		folder.mkdirs();
		try {
			// An existing file of the same name is overwritten.
			FileOutputStream out = new FileOutputStream(new File(folder, file));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			// the bitmap is still shown
		}
		return bitmap;
	}
}
