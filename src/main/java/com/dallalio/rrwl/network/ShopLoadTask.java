/*
 * Asks the server for shops around the user on a background thread. run sends the user id, the
 * current coordinates and a 2000 metre radius through SocketClient, then posts the raw reply under
 * what.
 */
package com.dallalio.rrwl.network;

import android.content.Context;
import android.os.Handler;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.rrwl.homepage.LocationHolder;
import com.dallalio.rrwl.request.NearbyTaskQuery;
import com.dallalio.rrwl.xml.MessageBuilder;
import com.dallalio.util.SocketClient;

/**
 * Asks for the shops within 2000 m (the map's circle) of the user's position; the reply is posted
 * to the handler under what.
 */
public class ShopLoadTask implements Runnable {
	Context context;
	int what;
	Handler handler;

	public ShopLoadTask(Context context) {
		this.context = context;
	}

	public void load(int what, Handler handler) {
		this.what = what;
		this.handler = handler;
		new Thread(this).start();
	}

	@Override
	public void run() {
		HeaderRequest headerRequest = new HeaderRequest();
		headerRequest.setCommandId("");
		headerRequest.setInModeCode("");
		headerRequest.setAcctIdOutcall("");
		headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

		// The position comes from the shared LocationHolder.location, so that must be set before
		// load is called.
		NearbyTaskQuery query = new NearbyTaskQuery();
		query.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		// Appending "" turns each double into its decimal text, so 116.4 is sent as "116.4".
		query.setLongitude(LocationHolder.location.longitude + "");
		query.setLatitude(LocationHolder.location.latitude + "");
		// Radius in metres, sent as text.
		query.setMaxDistance("2000");
		String rs = MessageBuilder.getMapInfo(headerRequest, query);
		String result = new SocketClient().sendMessage(context, rs);
		handler.obtainMessage(what, result).sendToTarget();
	}
}
