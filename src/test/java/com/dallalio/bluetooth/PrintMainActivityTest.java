package com.dallalio.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;

import org.robolectric.RuntimeEnvironment;

import com.dallalio.LoginActivity;
import com.dallalio.MainActivity;
import com.dallalio.NewTabMainActivity;
import com.dallalio.R;
import com.dallalio.request.ServiceItem;
import com.dallalio.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;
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
		com.dallalio.Settle.appThreads();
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
	public void printItemOfTheHomeGridPrintsAReceipt() throws Exception {
		Robolectric.setupActivity(LoginActivity.class);
		startPrinter();
		PrefsUtil.putString("print", "true");
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		GridView grid = (GridView) home.findViewById(R.id.gridMain);
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if (((ServiceItem) grid.getAdapter().getItem(i)).getKey().equals("print"))
				grid.performItemClick(null, i, 0);
		PrintMainActivity activity = Robolectric.buildActivity(PrintMainActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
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
		PrintMainActivity activity = Robolectric.setupActivity(PrintMainActivity.class);
		activity.findViewById(R.id.print_button).performClick();
		assertEquals(app.getString(R.string.print_no_printer), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void linkOpensAtLoginAndClosesOnExitDialog() throws Exception {
		Robolectric.setupActivity(LoginActivity.class);
		assertTrue(PrinterConnection.isConnected());
		Looper reader = ReaderThread.handler.getLooper();
		Looper writer = WriterThread.handler.getLooper();
		NewTabMainActivity tabs = Robolectric.setupActivity(NewTabMainActivity.class);
		tabs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		reader.getThread().join(2000);
		writer.getThread().join(2000);
		assertFalse(reader.getThread().isAlive() || writer.getThread().isAlive());
		assertFalse(PrinterConnection.isConnected());
		assertEquals("ACTION_DISCONNECTED", shadowOf(app).getBroadcastIntents().get(0).getAction());
	}
}
