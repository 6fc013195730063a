/*
 * Single-method callback interface that lets a caller be notified when work finishes.
 */
package com.dallalio.rrwl.homepage;

interface CompletionCallback {
	public void onComplete();
}
