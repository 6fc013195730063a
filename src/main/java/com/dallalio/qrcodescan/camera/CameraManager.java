package com.dallalio.qrcodescan.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * Opens the camera, runs its preview and hands one preview frame at a time (and the auto focus
 * result) to the handler that asked for it. The framing rect is the middle of the preview frame.
 */
public final class CameraManager implements Camera.PreviewCallback, Camera.AutoFocusCallback {
	/**
	 * The auto focus result is delivered this long after focusing, so focus repeats about every
	 * 1.5 s.
	 */
	private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;
	private static CameraManager cameraManager;

	private Camera camera;
	private Camera.Size previewSize;
	private Rect framingRect;
	private boolean previewing;
	private Handler previewHandler;
	private int previewMessage;
	private Handler autoFocusHandler;
	private int autoFocusMessage;

	/**
	 * Creates the singleton once; getInstance returns null until then.
	 */
	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager();
		}
	}

	public static CameraManager getInstance() {
		return cameraManager;
	}

	public void openCamera(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			camera = Camera.open();
			// Camera.open returns null when the device has no back-facing camera.
			if (camera == null) {
				throw new IOException();
			}
			camera.setPreviewDisplay(holder);
			// Read once at open; getFramingRect and onPreviewFrame depend on it.
			previewSize = camera.getParameters().getPreviewSize();
		}
	}

	public void closeCamera() {
		if (camera != null) {
			camera.release();
			camera = null;
			// Reset so the rect is recomputed from the next camera's preview size.
			framingRect = null;
			previewing = false;
		}
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			// Clearing the one-shot callback first keeps a pending frame from reaching a handler
			// after stop.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			previewHandler = null;
			autoFocusHandler = null;
			previewing = false;
		}
	}

	/** The next preview frame goes to handler as message (obj = NV21 bytes, arg1/arg2 = size). */
	public void requestPreviewFrame(Handler handler, int message) {
		// Ignored unless the camera is open and previewing.
		if (camera != null && previewing) {
			previewHandler = handler;
			previewMessage = message;
			camera.setOneShotPreviewCallback(this);
		}
	}

	public void requestAutoFocus(Handler handler, int message) {
		if (camera != null && previewing) {
			autoFocusHandler = handler;
			autoFocusMessage = message;
			camera.autoFocus(this);
		}
	}

	/** The part of the preview frame that is decoded: a centred square of 3/4 the short side. */
	public Rect getFramingRect() {
		if (camera == null) {
			return null;
		}
		if (framingRect == null) {
			// e.g. a 640x480 preview: side 360, left 140, top 60.
			int side = Math.min(previewSize.width, previewSize.height) * 3 / 4;
			int left = (previewSize.width - side) / 2;
			int top = (previewSize.height - side) / 2;
			framingRect = new Rect(left, top, left + side, top + side);
		}
		return framingRect;
	}

	/**
	 * The rect is in preview-frame pixels, so data, width and height must be a full preview frame.
	 */
	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
		Rect rect = getFramingRect();
		return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
				rect.width(), rect.height(), false);
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (previewHandler != null) {
			previewHandler.obtainMessage(previewMessage, previewSize.width, previewSize.height, data)
					.sendToTarget();
			// One frame per request: the handler is dropped, so the next frame needs another
			// request.
			previewHandler = null;
		}
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		if (autoFocusHandler != null) {
			// success is boxed into obj, and the message arrives AUTO_FOCUS_INTERVAL_MS later.
			autoFocusHandler.sendMessageDelayed(autoFocusHandler.obtainMessage(autoFocusMessage, success),
					AUTO_FOCUS_INTERVAL_MS);
			autoFocusHandler = null;
		}
	}
}
