/*
 * Holds a goods id, order number and price with a context; execute stores the reply code and
 * handler, then starts DetailTask on a new thread, which reads these fields.
 */
package com.dallalio.rrwl.network;

import android.content.Context;
import android.os.Handler;

public class DetailRequest {
    Context context;
    String goodsId;
    String orderNum;
    String goodsPrice;
    int what;
    Handler handler;

    public DetailRequest(Context context, String goodsId, String orderNum, String goodsPrice) {
        this.context = context;
        this.goodsId = goodsId;
        this.orderNum = orderNum;
        this.goodsPrice = goodsPrice;
    }

    public void execute(int what, Handler handler) {
        this.what = what;
        this.handler = handler;
        new Thread(new DetailTask(this)).start();
    }
}
