package com.dallalio;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test support: lets the app's request threads finish and their replies reach the main looper before a
 * test ends, so that no reply lands in the next test after the application is gone.
 */
public class Settle {
	public static void appThreads() {
		long end = System.currentTimeMillis() + 10000;
		try {
			// Waits at most 10 s while any other thread is inside the app's request code. Each
			// round delivers replies posted so far.
			while (busy() && System.currentTimeMillis() < end) {
				ShadowLooper.idleMainLooper();
				Thread.sleep(20);
			}
			// One more pause and idle catch a reply posted just as the last thread left request
			// code.
			Thread.sleep(20);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so the caller still sees it.
			Thread.currentThread().interrupt();
		}
		ShadowLooper.idleMainLooper();
	}

	/** A thread other than this one is running the app's request code. */
	private static boolean busy() {
		for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			// The calling thread is never counted.
			if (e.getKey() == Thread.currentThread()) {
				continue;
			}
			for (StackTraceElement frame : e.getValue()) {
				String name = frame.getClassName();
				if (name.startsWith("com.dallalio.util.SocketClient") || name.startsWith("com.dallalio.network.")
						|| name.startsWith("com.dallalio.rrwl.network.") || name.startsWith("com.dallalio.util.HttpClientUtil")) {
					return true;
				}
			}
		}
		return false;
	}
}
