/*
 * Creates, on first request, one process-wide holder for an AppConfig and a NetworkRequester. Only
 * the first init with a non-null Context builds both from the application context, and later calls
 * change nothing. The getters return null until that has happened.
 */
package com.dallalio;

import android.content.Context;

import com.dallalio.network.NetworkRequester;

/**
 * Global application state.
 * 
 */
public class AppManager {
	static AppManager instance;
	
	AppConfig config;
	NetworkRequester storage;

	public static AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}
	
	public void init(Context context) {
		if(context == null)
			return;
		
		if(config==null) {
			Context ctx = context.getApplicationContext();
			config = new AppConfig();
			config.init(ctx);
		
			storage = new NetworkRequester();
			storage.init(ctx);
		}
	}
	
	public NetworkRequester getStorage() {
		return storage;
	}
	
	public AppConfig getConfig() {
		return config;
	}
}
