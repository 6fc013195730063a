/*
 * A Runnable that, when run, sends one empty message to the banner's handler, which decides what
 * to do with it.
 */
package com.dallalio.commonviews;

import android.os.Message;

class AutoScrollTask implements Runnable {

	final AdBanner banner;
	
	AutoScrollTask(AdBanner outerClass) {
		banner = outerClass;
	}
	
	public void run() {
		Message msg = banner.handler.obtainMessage();
		msg.sendToTarget();
	}
}
