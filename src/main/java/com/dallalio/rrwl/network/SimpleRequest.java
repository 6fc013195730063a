/*
 * Holds an order number and refusal reason for SimpleTask, plus an optional prefix that defaults
 * to the empty string. execute records the reply code and handler, then starts the task on a new
 * thread.
 */
package com.dallalio.rrwl.network;

import android.content.Context;
import android.os.Handler;

public class SimpleRequest {
    Context context;
    String orderNum;
    String refusedReason;
    int what;
    Handler handler;

    /**
     * Stays empty unless the four-argument constructor sets it.
     */
    String prefix = "";

    public SimpleRequest(Context context, String orderNum, String refusedReason) {
        this.context = context;
        this.orderNum = orderNum;
        this.refusedReason = refusedReason;
    }

    public SimpleRequest(Context context, String orderNum, String refusedReason, String prefix) {
        this.context = context;
        this.orderNum = orderNum;
        this.refusedReason = refusedReason;
        this.prefix = prefix;
    }

    public void execute(int what, Handler handler) {
        this.what = what;
        this.handler = handler;
        new Thread(new SimpleTask(this)).start();
    }
}
