/*
 * Tracks at most one running HttpRequestThread per URL in a map, guarded by synchronizing on the
 * map. Starting a request for a URL that is already in flight cancels the older thread first, so
 * only the newest result for that URL is delivered. A finished thread removes itself through
 * cancel(url).
 */
package com.dallalio.network;

import java.util.HashMap;
import java.util.Map;

public class RequestTaskManager {

    /**
     * This single timeout is shared by every thread and used for both connecting and reading.
     */
    public final int timeoutMs = 20 * 1000;
    Map tasks;

    public RequestTaskManager() {
        tasks = new HashMap();
    }

    public void enqueue(int what, String url, String requestBody, ResponseListener listener, Object userData) {
        startRequest(what, url, requestBody, listener, userData);
    }

    /**
     * Called by a finished thread with its own URL. It removes that mapping and calls cancel on
     * whichever thread was stored there.
     */
    protected void cancel(String url) {
        if (tasks == null) return;

        synchronized (tasks) {
            HttpRequestThread t = (HttpRequestThread)tasks.remove(url);
            if(t != null) {
                t.cancel();
            }
        }
    }

    protected void startRequest(int what, String url, String requestBody, ResponseListener listener, Object userData) {
        HttpRequestThread task = null;

        synchronized (tasks) {
            // The thread is created and stored inside the lock but started outside it.
            HttpRequestThread old = (HttpRequestThread)tasks.get(url);
            if (old != null) {
                tasks.remove(old);
                old.cancel();
            }

            task = new HttpRequestThread(this, what, url, requestBody, listener, userData);
            tasks.put(url, task);
        }
        if (task != null) {
            task.start();
        }
    }
}
