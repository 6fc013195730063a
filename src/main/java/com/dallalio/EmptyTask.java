/*
 * A Runnable whose run method does nothing, built around a RecordAdapter.
 */
package com.dallalio;

class EmptyTask implements Runnable {

	final RecordAdapter adapter;

	EmptyTask(final RecordAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
	}
}
