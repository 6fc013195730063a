/*
 * Downloads an update package over HTTP on a background thread into helper.saveDir and reports
 * progress through helper.handler: what 2 after every read, with helper.progress updated first; 4
 * at end of stream; 5 when helper.cancelled ended the copy; and 3 with the exception text on
 * failure. DataHelper is the state shared with the caller.
 */
package com.dallalio.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ApkDownloadThread extends Thread {
	final DataHelper helper;

	ApkDownloadThread(DataHelper helper) {
		super();
		this.helper = helper;
	}

	@Override
	public void run() {
		try {
			URL url = new URL("http://update.example/files/app.apk");
			HttpURLConnection connection = (HttpURLConnection)url.openConnection();
			connection.connect();
			int contentLength = connection.getContentLength();
			InputStream inputStream = connection.getInputStream();
			File file = new File(helper.saveDir, "updateapk.apk");
			// Any earlier copy is removed so the new download starts from an empty file.
			if(file.exists()) {
				file.delete();
			}
			FileOutputStream outputStream = new FileOutputStream(file);
			byte buffer[] = new byte[512];
			int total = 0;
			do {
				int read = inputStream.read(buffer);
				// Math.max keeps the end-of-stream -1 out of the running total.
				total += Math.max(read, 0);
				// Whole percent of the announced length: 256000 of 512000 bytes gives 0.5 * 100 =
				// 50.
				helper.progress = (int)(((float)total / (float)contentLength) * 100F);
				helper.handler.sendMessage(helper.handler.obtainMessage(2));
				// The progress message for the final read is still sent before the end message.
				if(read <= 0) {
					helper.handler.sendEmptyMessage(4);
					break;
				}
				outputStream.write(buffer, 0, read);
			} while(!helper.cancelled);
			if(helper.cancelled) {
				helper.handler.sendEmptyMessage(5);
			}
			outputStream.close();
			inputStream.close();
			return;
		}
		catch(MalformedURLException e) {
			e.printStackTrace();
			helper.handler.sendMessage(helper.handler.obtainMessage(3, e.getMessage()));
		}
		catch(IOException e) {
			e.printStackTrace();
			helper.handler.sendMessage(helper.handler.obtainMessage(3, e.getMessage()));
		}
	}
}
