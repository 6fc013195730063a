/*
 * Converts dp to pixels by screen density, rounded to nearest: 4dp at density 1.5 gives (int)(6.0
 * + 0.5) = 6.
 */
package com.dallanex.creditcard.android;

import android.content.Context;

class DensityUtil {

	static int dip2px(Context ctx, float dp) {
		return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
	}

	static int dpToPx(Context ctx, int dp) {
		return dip2px(ctx, dp);
	}
}
