/*
 * Shared static LayoutParams for the four fill and wrap combinations. Each field is a single
 * mutable object, so a caller that changes one, for example its width, changes it for every later
 * view that uses it.
 */
package com.dallanex.creditcard.android;

import android.view.ViewGroup;

public class CommonLayoutParams {
	public static ViewGroup.LayoutParams matchParams = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
	public static ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	public static ViewGroup.LayoutParams matchWidthParams = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	public static ViewGroup.LayoutParams matchHeightParams = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
}
