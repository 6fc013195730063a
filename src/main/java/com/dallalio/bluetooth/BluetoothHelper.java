package com.dallalio.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Set;
import java.util.UUID;

import app.printer.PrinterConnection;
import app.printer.ReaderThread;
import app.printer.WriterThread;

/** Sets up the receipt printer's link at login and tears it down on exit. */
public class BluetoothHelper {
	/** Serial port profile, the service a Bluetooth receipt printer offers. */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private static BluetoothHelper instance;

	/**
	 * Synchronized so two threads calling at once cannot create two instances.
	 */
	public static synchronized BluetoothHelper getInstance() {
		if (instance == null) {
			instance = new BluetoothHelper();
		}
		return instance;
	}

	/** Starts the reader and writer threads and links to the paired printer; true when linked. */
	public boolean init(Context context) {
		// The application context keeps this static field from holding an Activity after it
		// closes.
		PrinterConnection.context = context.getApplicationContext();
		// Threads start only once; disconnect nulls both handlers, so the next init starts fresh
		// threads.
		if (WriterThread.handler == null) {
			new ReaderThread().start();
			new WriterThread().start();
			// Busy-waits until both threads have published their handlers, which connect and later
			// calls rely on.
			while (ReaderThread.handler == null || WriterThread.handler == null) {
				Thread.yield();
			}
		}
		return connect();
	}

	/** Opens a socket to the first paired device unless connected; true when the link is up. */
	private boolean connect() {
		if (PrinterConnection.isConnected()) {
			return true;
		}
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null || !adapter.isEnabled()) {
			return false;
		}
		Set<BluetoothDevice> devices = adapter.getBondedDevices();
		if (devices == null || devices.isEmpty()) {
			return false;
		}
		try {
			// Only the first bonded device is tried, in the set's iteration order.
			BluetoothSocket socket = devices.iterator().next().createRfcommSocketToServiceRecord(SPP_UUID);
			// Blocks until the link is up or fails with IOException, on the caller's thread.
			socket.connect();
			PrinterConnection.socket = socket;
			PrinterConnection.inputStream = new BufferedInputStream(socket.getInputStream());
			PrinterConnection.outputStream = socket.getOutputStream();
			PrinterConnection.connected = true;
		} catch (IOException e) {
			return false;
		}
		// Reached only after a successful connect; the reader thread is sent message 10001.
		ReaderThread.handler.sendEmptyMessage(10001);
		return true;
	}

	/** Closes the link and stops the reader and writer threads. */
	public void disconnect(Context context) {
		// The reader loop flag is cleared before the link closes.
		ReaderThread.running = false;
		if (PrinterConnection.context != null) {
			PrinterConnection.disconnect();
		}
		if (ReaderThread.handler != null) {
			ReaderThread.handler.sendEmptyMessage(1000);
			// Nulled so the next init starts new threads.
			ReaderThread.handler = null;
		}
		if (WriterThread.handler != null) {
			WriterThread.handler.sendEmptyMessage(1000);
			WriterThread.handler = null;
		}
	}
}
