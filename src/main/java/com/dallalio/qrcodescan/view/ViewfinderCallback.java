package com.dallalio.qrcodescan.view;

import com.b.a.o;
import com.b.a.p;

/**
 * 这个类是finderView 的callback，在接收到可能的二维码的时候
 */
public final class ViewfinderCallback implements p {

	private final ViewfinderView viewfinder;

	public ViewfinderCallback(ViewfinderView viewfinder) {
		this.viewfinder = viewfinder;
	}

	@Override
	public void a(o resultPoint) {
		viewfinder.addPossibleResult(resultPoint);
	}

}
