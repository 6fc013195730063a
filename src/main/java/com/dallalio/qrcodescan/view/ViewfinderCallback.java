/*
 * Forwards each possible result point the ZXing decoder reports to the ViewfinderView, which adds
 * it to its set of possible results.
 */
package com.dallalio.qrcodescan.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * 这个类是finderView 的callback，在接收到可能的二维码的时候
 */
public final class ViewfinderCallback implements ResultPointCallback {

	private final ViewfinderView viewfinder;

	public ViewfinderCallback(ViewfinderView viewfinder) {
		this.viewfinder = viewfinder;
	}

	@Override
	public void foundPossibleResultPoint(ResultPoint resultPoint) {
		viewfinder.addPossibleResult(resultPoint);
	}

}
