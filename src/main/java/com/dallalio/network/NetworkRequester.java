/*
 * The entry point for sending requests. init registers a connectivity receiver, reads the current
 * network state and creates the task manager. sendRequest then uses the tracked connected flag to
 * refuse work while offline. Otherwise it looks up the URL by request type and hands the
 * serialized request to the manager. init must run before sendRequest.
 */
package com.dallalio.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dallalio.request2.BaseRequest;

public class NetworkRequester {

    Context context;
    NetworkStateReceiver receiver;
    RequestTaskManager taskManager;
    boolean connected = false;

    /**
     * Returns 255 if init has not created a manager or the request is null, 254 if offline, and 0
     * once the request is queued. A 0 only means the request was queued; the HTTP outcome comes
     * later through the listener. The request body is request.toString().
     */
    public int sendRequest(int what, BaseRequest request, ResponseListener listener, Object userData) {
        if(taskManager == null || request == null) {
            return 255;
        }
        if(!connected) {
            return 254;
        }
        else {
            //Log request content for debug use
            String content = request.toString();
            // An unregistered what gives a null URL. The thread then reports "url error!" through
            // onException.
            String url = ApiUrls.getUrl(what);
            System.out.println("\n-------------onPost begin---------------------");
            System.out.println("what:" + what);
            System.out.println("url:" + url);
            System.out.println("content:" + content);
            System.out.println("-------------onPost end-----------------------\n");

            taskManager.enqueue(what, url, content, listener, userData);
            return 0;
        }
    }
    
    public boolean init(Context context) {
        if(context == null) return false;

        this.context = context;
        receiver = new NetworkStateReceiver(this);

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered on the application context, while this.context keeps the
        // context that was passed in.
        context = context.getApplicationContext();
        context.registerReceiver(receiver, filter);

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If cm is null, the receiver is already registered but taskManager stays null, so
        // sendRequest later returns 255.
        if(cm == null) return false;

        NetworkInfo ni = cm.getActiveNetworkInfo();
        // With no active network, connected keeps its false default.
        if(ni != null) {
            connected = ni.isAvailable();
        }
        taskManager = new RequestTaskManager();
        return true;
    }
}
