/*
 * Runs on the decode thread's Looper. For each decode message it crops the NV21 preview bytes to
 * CameraManager's framing rect, binarizes them and tries the formats allowed by the hints. It then
 * posts decode_succeeded with the Result, or decode_failed, to the activity's capture handler. A
 * quit message stops the Looper and with it the thread.
 */
package com.dallalio.qrcodescan.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallalio.R;
import com.dallalio.qrcodescan.activitys.QRCodeScanMainActivity;
import com.dallalio.qrcodescan.camera.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;

/** Decodes a preview frame's framing rect and reports success or failure to CaptureHandler. */
final class DecodeHandler extends Handler {
	private final QRCodeScanMainActivity activity;
	private final MultiFormatReader multiFormatReader = new MultiFormatReader();

	DecodeHandler(QRCodeScanMainActivity activity, Hashtable<DecodeHintType, Object> hints) {
		this.activity = activity;
		multiFormatReader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.decode) {
			// arg1 and arg2 are the preview width and height that CameraManager.onPreviewFrame put
			// into the message.
			decode((byte[]) message.obj, message.arg1, message.arg2);
		} else if (message.what == R.id.quit) {
			Looper.myLooper().quit();
		}
	}

	private void decode(byte[] data, int width, int height) {
		Result rawResult = null;
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
				CameraManager.getInstance().buildLuminanceSource(data, width, height)));
		try {
			// decodeWithState keeps the hints set in the constructor instead of setting them again
			// for each frame.
			rawResult = multiFormatReader.decodeWithState(bitmap);
		} catch (ReaderException re) {
			// no code in this frame
		} finally {
			// Clears the reader's per-frame state whether or not a code was found.
			multiFormatReader.reset();
		}
		if (rawResult != null) {
			Message.obtain(activity.getCaptureHandler(), R.id.decode_succeeded, rawResult).sendToTarget();
		} else {
			Message.obtain(activity.getCaptureHandler(), R.id.decode_failed).sendToTarget();
		}
	}
}
