/*
 * Looks drawables up by name in this app's package; getResourceId only delegates to getDrawableId.
 */
package com.dallanex.creditcard.android;

import android.content.Context;

/** 按名称查找图片资源, 找不到时为0. */
class ResourceLookup {

	static int getResourceId(Context ctx, String name) {
		return getDrawableId(ctx, name);
	}

	static int getDrawableId(Context ctx, String name) {
		return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
	}
}
