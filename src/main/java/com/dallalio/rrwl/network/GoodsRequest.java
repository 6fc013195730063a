/*
 * Holds an order number and an optional prefix for GoodsTask. The two-argument constructor leaves
 * prefix as the empty string, which makes the task pick the unprefixed cancelOrder message.
 */
package com.dallalio.rrwl.network;

import android.content.Context;
import android.os.Handler;

public class GoodsRequest {
    Context context;
    String orderNum;
    String prefix = "";
    int what;
    Handler handler;

    public GoodsRequest(Context context, String orderNum) {
        this.context = context;
        this.orderNum = orderNum;
    }

    public GoodsRequest(Context context, String orderNum, String prefix) {
        this.context = context;
        this.orderNum = orderNum;
        this.prefix = prefix;
    }

    public void execute(int what, Handler handler) {
        this.what = what;
        this.handler = handler;
        new Thread(new GoodsTask(this)).start();
    }
}
