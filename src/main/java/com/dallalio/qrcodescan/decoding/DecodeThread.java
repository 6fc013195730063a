/*
 * A Looper thread that owns the DecodeHandler. The constructor assembles the decoding hints, and
 * run() creates the handler on this thread and then opens the latch. getHandler() blocks callers
 * until that has happened, so CaptureHandler can request frames for it right after start().
 */
package com.dallalio.qrcodescan.decoding;

import android.os.Handler;
import android.os.Looper;

import com.dallalio.qrcodescan.activitys.QRCodeScanMainActivity;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/** The thread that decodes preview frames, on its own Looper. */
final class DecodeThread extends Thread {
	private final QRCodeScanMainActivity activity;
	private final Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
	private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
	private Handler handler;

	DecodeThread(QRCodeScanMainActivity activity, Vector decodeFormats, String characterSet,
			ResultPointCallback resultPointCallback) {
		this.activity = activity;
		// With no format list this hint is left out, and the reader falls back to its default
		// formats.
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
	}

	Handler getHandler() {
		try {
			handlerInitLatch.await();
		} catch (InterruptedException e) {
			// continue
		}
		return handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		handler = new DecodeHandler(activity, hints);
		handlerInitLatch.countDown();
		Looper.loop();
	}
}
