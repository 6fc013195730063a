/*
 * Runs a logcat command as a child process and appends the lines that contain a tag, each prefixed
 * with a timestamp, to a per-date log file. LogManager supplies the date and time formats. The
 * constructor opens the file, run starts the process and reads it, and run releases the process,
 * reader and file when its loop ends. stopRunning asks the loop to stop.
 */
package com.dallalio.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

class LogcatReaderThread extends Thread {
	final LogManager owner;

	private String filterTag;

	private BufferedReader reader = null;
	private boolean running = true;

	String command = null;

	private FileOutputStream writer = null;

	private Process logcatProcess;

	public LogcatReaderThread(LogManager pThis, String tag, String logDir) {
		super();
		this.owner = pThis;
		
		this.filterTag = tag;
		try {
			// Opened in append mode, so runs on the same date add to one file; if opening fails,
			// writer stays null and lines are read but dropped.
			this.writer = new FileOutputStream(new File(logDir, "logcat-"+ owner.dateFormat.format(new Date()) + ".log"),true);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		command = "logcat *:e | grep \"(" + filterTag + ")\"";
	}

	public void stopRunning() {
		this.running = false;
	}

	@Override
	public void run() {
		try {
			logcatProcess = Runtime.getRuntime().exec(command);
			reader = new BufferedReader(new InputStreamReader(logcatProcess.getInputStream()), 1024);

			String line;
			// readLine blocks, so the running flag is seen only when the next line arrives or the
			// stream ends.
			while (running && (line = reader.readLine()) != null) {

				if (!running) {
					break;
				}
				if (line.length() == 0) {
					continue;
				}
				// Only lines containing filterTag are written, each as the time, two spaces, the
				// line and a newline.
				if (writer != null && line.contains(filterTag)) {
					writer.write((owner.timeFormat.format(new Date()) + "  " + line + "\n") .getBytes());
				}

			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Cleanup runs on normal exit, on stop and on error, releasing the child process, the
			// reader and the file.
			if (logcatProcess != null) {
				logcatProcess.destroy();
				logcatProcess = null;
			}
			if (reader != null) {
				try {
					reader.close();
					reader = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				writer = null;
			}
		}
	}

}
