/*
 * Stores an account, a password and a context, then on execute records the reply code and handler
 * and starts AroundNeedTask on a new thread to send them.
 */
package com.dallalio.rrwl.network;

import android.content.Context;
import android.os.Handler;

public class AroundNeedRequest {
    Context context;
    String account;
    String password;
    int what;
    Handler handler;

    public AroundNeedRequest(Context context, String account, String password) {
        this.context = context;
        this.account = account;
        this.password = password;
    }

    public void execute(int what, Handler handler) {
        this.what = what;
        this.handler = handler;
        new Thread(new AroundNeedTask(this)).start();
    }
}
