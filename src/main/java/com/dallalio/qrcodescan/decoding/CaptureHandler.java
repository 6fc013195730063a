/*
 * Runs the scan loop on the UI thread. It starts DecodeThread and the preview, then requests one
 * preview frame at a time for the decode thread and reacts to its replies. A failed decode
 * requests the next frame at once. A success stops the loop and passes the Result to the activity,
 * and only restart_preview starts the loop again. stop() ends the decode thread and drops any
 * pending result.
 */
package com.dallalio.qrcodescan.decoding;

import android.os.Handler;
import android.os.Message;

import com.dallalio.R;
import com.dallalio.qrcodescan.activitys.QRCodeScanMainActivity;
import com.dallalio.qrcodescan.camera.CameraManager;
import com.dallalio.qrcodescan.view.ViewfinderCallback;
import com.google.zxing.Result;

import java.util.Vector;

/**
 * Drives the scan: asks the camera for frames, has DecodeThread decode them, and hands a decoded
 * code to the activity; a frame that holds none is followed by the next one.
 */
public final class CaptureHandler extends Handler {
	/**
	 * PREVIEW means a frame is out for decoding, SUCCESS means a code was found and scanning
	 * waits, and DONE means stopped, so restart and focus messages are ignored.
	 */
	private enum State { PREVIEW, SUCCESS, DONE }

	private final QRCodeScanMainActivity activity;
	private final DecodeThread decodeThread;
	private State state;

	public CaptureHandler(QRCodeScanMainActivity activity, Vector decodeFormats, String characterSet) {
		this.activity = activity;
		decodeThread = new DecodeThread(activity, decodeFormats, characterSet,
				new ViewfinderCallback(activity.getViewfinderView()));
		decodeThread.start();
		// Starting in SUCCESS lets restartPreviewAndDecode below pass its state check and issue
		// the first frame request.
		state = State.SUCCESS;
		CameraManager.getInstance().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.auto_focus) {
			// CameraManager posts each focus result about 1.5 seconds later, so focusing repeats
			// in a cycle until the state leaves PREVIEW.
			if (state == State.PREVIEW) {
				CameraManager.getInstance().requestAutoFocus(this, R.id.auto_focus);
			}
		} else if (message.what == R.id.restart_preview) {
			restartPreviewAndDecode();
		} else if (message.what == R.id.decode_succeeded) {
			state = State.SUCCESS;
			activity.handleDecode((Result) message.obj, null);
		} else if (message.what == R.id.decode_failed) {
			state = State.PREVIEW;
			CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
		}
	}

	public void stop() {
		state = State.DONE;
		CameraManager.getInstance().stopPreview();
		// quit ends the decode thread's Looper, and join waits for it, so no decode result can be
		// posted after the removeMessages calls below.
		Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
		try {
			decodeThread.join();
		} catch (InterruptedException e) {
			// continue
		}
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
	}

	private void restartPreviewAndDecode() {
		if (state == State.SUCCESS) {
			state = State.PREVIEW;
			CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
			CameraManager.getInstance().requestAutoFocus(this, R.id.auto_focus);
			activity.drawViewfinder();
		}
	}
}
