/*
 * Schedules activity.finish() once, 300 seconds after construction, on a single daemon thread;
 * shutdown() cancels the pending task and ends that thread.
 */
package com.dallalio.qrcodescan.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/** Finishes the scan screen after five minutes; shutdown() stops the timer. */
public final class InactivityTimer {
	private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(
			new ThreadFactory() {
				@Override
				public Thread newThread(Runnable runnable) {
					Thread thread = new Thread(runnable);
					// A daemon thread cannot keep the process alive on its own.
					thread.setDaemon(true);
					return thread;
				}
			});

	public InactivityTimer(final Activity activity) {
		timer.schedule(new Runnable() {
			@Override
			public void run() {
				// This runs on the timer thread, not on the UI thread.
				activity.finish();
			}
		}, INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
	}

	public void shutdown() {
		timer.shutdownNow();
	}
}
