/*
 * Bundles a Product with a context; execute stores the reply code and handler, then starts
 * ProfileTask on a new thread to send the product as a buy order.
 */
package com.dallalio.rrwl.network;

import android.content.Context;
import android.os.Handler;

import com.dallalio.rrwl.model.Product;

public class ProfileRequest {
    Context context;
    Product product;
    int what;
    Handler handler;

    public ProfileRequest(Context context, Product product) {
        this.context = context;
        this.product = product;
    }

    public void execute(int what, Handler handler) {
        this.what = what;
        this.handler = handler;
        new Thread(new ProfileTask(this)).start();
    }
}
