/*
 * Makes rounded solid-colour button backgrounds, orange for the main action and grey for secondary
 * ones, with a 4dp corner radius converted to pixels once.
 */
package com.dallanex.creditcard.android;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** 按钮背景: 主按钮与次要按钮. */
class ButtonBackgroundFactory {
	private final float radius;

	ButtonBackgroundFactory(Context ctx) {
		radius = DensityUtil.dip2px(ctx, 4);
	}

	Drawable getNormalDrawable() {
		return create(0xffe2641a);
	}

	Drawable getSecondaryDrawable() {
		return create(0xffdddddd);
	}

	/**
	 * Each call returns a new drawable, so buttons never share one instance.
	 */
	private Drawable create(int color) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setCornerRadius(radius);
		return d;
	}
}
