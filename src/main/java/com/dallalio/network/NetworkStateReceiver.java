/*
 * Listens for connectivity broadcasts and writes the owner's connected flag. The flag becomes true
 * when an active network exists and is available, and false otherwise. Broadcasts with any other
 * action are ignored.
 */
package com.dallalio.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkStateReceiver extends BroadcastReceiver {

    final NetworkRequester owner;

    public NetworkStateReceiver(NetworkRequester p) {
        owner = p;
    }

    /**
     * These hold the result of the latest lookup and are refreshed on every matching broadcast.
     */
    private ConnectivityManager connectivityManager;
    private NetworkInfo info;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            Log.w("NetworkBroadcastReceiver", "网络状态已经改变");
            connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network, and it counts the same as
            // unavailable.
            if (info != null && info.isAvailable()) {
                Log.d("NetworkBroadcastReceiver", "当前网络名称：" + info.getTypeName());

                owner.connected = true;
            } else {
                Log.d("NetworkBroadcastReceiver", "没有可用网络");

                owner.connected = false;
            }
        }
    }

}
