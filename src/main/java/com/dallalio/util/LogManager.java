/*
 * Runs at most one LogcatReaderThread per manager, given this process's id and a log directory.
 * startLogging creates the directory before starting it; stopLogging stops it and clears the
 * reference, so a later start creates a new one.
 */
package com.dallalio.util;

import java.io.File;
import java.text.SimpleDateFormat;

public class LogManager {
	private static LogManager instance = null;

	private LogcatReaderThread logcatThread = null;
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private int pid;

	private LogManager() {
		this.pid = android.os.Process.myPid();
	}

	public static LogManager getInstance() {
		if (instance == null) {
			instance = new LogManager();
		}
		return instance;
	}

	private static String logDir;

	private boolean prepareDir(String dir) {
		File parentDir = new File(dir);
		if (!parentDir.exists()) {
			parentDir.mkdirs();
		}
		if (parentDir.isDirectory()) {
			// Adds a trailing slash when missing, e.g. "logs" becomes "logs/".
			logDir = dir.endsWith("/") ? dir : dir + "/";
			return true;
		}
		return false;
	}

	public void startLogging(String parentDir) {
		if (prepareDir(parentDir)) {
			// A repeated start only updates logDir and leaves the running thread unchanged.
			if (logcatThread == null) {
				logcatThread = new LogcatReaderThread(LogManager.this,String.valueOf(pid), logDir);
				logcatThread.start();
			}
		}
	}

	public void stopLogging() {
		if (logcatThread != null) {
			logcatThread.stopRunning();
			logcatThread = null;
		}
	}

}
