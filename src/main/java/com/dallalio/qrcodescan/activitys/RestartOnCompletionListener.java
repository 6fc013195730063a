package com.dallalio.qrcodescan.activitys;

import android.media.MediaPlayer;

/**
 * When the beep has finished playing, rewind to queue up another one.
 */
class RestartOnCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final QRCodeScanMainActivity activity;

    RestartOnCompletionListener(QRCodeScanMainActivity activity) {
        this.activity = activity;
 }
    
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}
