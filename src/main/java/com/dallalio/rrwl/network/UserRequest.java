/*
 * Holds a context and a prefix; execute stores the reply code and handler and starts UserTask on a
 * new thread to send the signed user-id request.
 */
package com.dallalio.rrwl.network;

import android.content.Context;
import android.os.Handler;

public class UserRequest {
    Context context;
    String prefix;
    int what;
    Handler handler;

    public UserRequest(Context context, String prefix) {
        this.context = context;
        this.prefix = prefix;
    }

    public void execute(int what, Handler handler) {
        this.what = what;
        this.handler = handler;
        new Thread(new UserTask(this)).start();
    }
}
