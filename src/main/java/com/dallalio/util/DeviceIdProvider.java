/*
 * Reads the phone's device identifier from TelephonyManager each time it is requested.
 */
package com.dallalio.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceIdProvider {
	
	private Context context;
	private String deviceId = "";
	private String cachedId = "";
	
	public DeviceIdProvider(Context context) {
		this.context = context;
	}

	private void loadDeviceId(){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	    deviceId = tm.getDeviceId();
	}
	
	public String getDeviceId2(){
		// Queried fresh on every call; TelephonyManager needs the phone-state permission and may
		// return null.
		loadDeviceId();
		return deviceId;
	}

}
