/*
 * Carries an order number, quality, attitude and speed values, and a prefix for OrderTask; execute
 * records the reply code and handler before starting the task on a new thread.
 */
package com.dallalio.rrwl.network;

import android.content.Context;
import android.os.Handler;

public class OrderRequest {
    Context context;
    String orderNum;
    String quality;
    String attitude;
    String speed;
    String prefix;
    int what;
    Handler handler;

    public OrderRequest(Context context, String orderNum, String quality, String attitude, String speed, String prefix) {
        this.context = context;
        this.orderNum = orderNum;
        this.quality = quality;
        this.attitude = attitude;
        this.speed = speed;
        this.prefix = prefix;
    }

    public void execute(int what, Handler handler) {
        this.what = what;
        this.handler = handler;
        new Thread(new OrderTask(this)).start();
    }
}
