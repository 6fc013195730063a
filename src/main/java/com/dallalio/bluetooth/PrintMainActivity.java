package com.dallalio.bluetooth;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dallalio.FinishableActivity;
import com.dallalio.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.printer.PrinterCommands;
import app.printer.PrinterConnection;
import app.printer.WriterThread;

/**
 * 蓝牙打印: the print button links to the paired printer, checks that it answers the device
 * query and prints a receipt with the app's name and the time.
 */
public class PrintMainActivity extends FinishableActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_print);
		findViewById(R.id.print_return).setOnClickListener(this);
		findViewById(R.id.print_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.print_return) {
			finish();
		} else if (BluetoothHelper.getInstance().init(this) && WriterThread.retryProbe(3)) {
			PrinterConnection.sendBytes(buildReceipt());
			Toast.makeText(this, R.string.print_done, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, R.string.print_no_printer, Toast.LENGTH_SHORT).show();
		}
	}

	/** ESC @, the app's name and the time (GBK text), three line feeds, then feed and cut. */
	byte[] buildReceipt() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
		try {
			out.write(PrinterCommands.initPrinter);
			// The text goes out as GBK bytes; the three line feeds come before the feed-and-cut
			// command.
			out.write((getString(R.string.app_name) + "\n" + time + "\n\n\n").getBytes("GBK"));
			out.write(PrinterCommands.cutPaperFeed);
		} catch (IOException e) {
			// An unsupported charset surfaces as IOException; then an empty receipt is returned.
			return new byte[0];
		}
		return out.toByteArray();
	}
}
