package com.dallalio.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dallalio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;

import app.printer.PrinterConnection;
import app.printer.ReaderThread;
import app.printer.StatusCommands;
import app.printer.WriterThread;

@RunWith(RobolectricTestRunner.class)
public class PrintMainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@Before
	public void pairPrinter() {
		BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
	}

	@After
	public void unlink() {
		BluetoothHelper.getInstance().disconnect(app);
	}

	/** The printer stand-in: answers the device query, then keeps every byte it is sent. */
	private void startPrinter() {
		ShadowBluetoothSocket socket = shadowOf(PrinterConnection.socket);
		InputStream in = socket.getOutputStreamSink();
		OutputStream out = socket.getInputStreamFeeder();
		Thread t = new Thread(() -> {
			try {
				byte[] buf = new byte[1024];
				while (true) {
					int n = in.available();
					if (n == 0) {
						Thread.sleep(2);
						continue;
					}
					synchronized (printed) {
						printed.write(buf, 0, in.read(buf, 0, Math.min(n, buf.length)));
						if (Arrays.equals(printed.toByteArray(), StatusCommands.deviceQuery)) {
							printed.reset();
							out.write(new byte[] {3, -2, 32, 0, 0, 0, 0, 0, 0, 0, 0, 0});
						}
					}
				}
			} catch (Exception e) {
				// link closed
			}
		});
		t.setDaemon(true);
		t.start();
	}

	private byte[] waitPrinted(int length) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (printed.size() < length && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		synchronized (printed) { return printed.toByteArray(); }
	}

	@Test
	public void printButtonSendsReceiptToPairedPrinter() throws Exception {
		BluetoothHelper.getInstance().init(app);
		startPrinter();
		PrintMainActivity activity = Robolectric.setupActivity(PrintMainActivity.class);
		byte[] receipt = activity.buildReceipt();
		activity.findViewById(R.id.print_button).performClick();
		assertArrayEquals(receipt, waitPrinted(receipt.length));
		String text = new String(receipt, "GBK");
		assertTrue(text.startsWith("\u001b@Dallalio\n"));
		assertTrue(text.endsWith("\n\n\n\u001dVB\u0000"));
		assertEquals(app.getString(R.string.print_done), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void printWithoutAnswerPrintsNothing() throws Exception {
		BluetoothHelper.getInstance().init(app);
		PrintMainActivity activity = Robolectric.setupActivity(PrintMainActivity.class);
		activity.findViewById(R.id.print_button).performClick();
		assertEquals(app.getString(R.string.print_no_printer), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void linkOpensAtLoginAndClosesOnExit() throws Exception {
		BluetoothHelper.getInstance().init(app);
		assertTrue(PrinterConnection.isConnected());
		Looper reader = ReaderThread.handler.getLooper();
		Looper writer = WriterThread.handler.getLooper();
		BluetoothHelper.getInstance().disconnect(app);
		reader.getThread().join(2000);
		writer.getThread().join(2000);
		assertFalse(reader.getThread().isAlive() || writer.getThread().isAlive());
		assertFalse(PrinterConnection.isConnected());
		assertEquals("ACTION_DISCONNECTED", shadowOf(app).getBroadcastIntents().get(0).getAction());
	}
}
