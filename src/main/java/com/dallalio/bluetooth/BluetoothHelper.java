package com.dallalio.bluetooth;

import android.content.Context;

import app.printer.PrinterConnection;

/** Sets up the receipt printer's link at login and tears it down on exit. */
public class BluetoothHelper {
	private static BluetoothHelper instance;

	public static synchronized BluetoothHelper getInstance() {
		if (instance == null) {
			instance = new BluetoothHelper();
		}
		return instance;
	}

	public void init(Context context) {
		PrinterConnection.context = context.getApplicationContext();
	}

	public void disconnect(Context context) {
		if (PrinterConnection.context != null) {
			PrinterConnection.disconnect();
		}
	}
}
