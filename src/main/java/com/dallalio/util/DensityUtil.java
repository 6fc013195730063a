package com.dallalio.util;

import android.content.Context;

/** dp to pixels for the screen's density. */
public class DensityUtil {
	public static int dip2px(Context context, float dp) {
		// Adding 0.5 rounds to nearest: 10 dp at density 1.5 gives 15 px, 3 dp gives 5 (4.5
		// rounded up).
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dipToPx(Context context, int dp) {
		return dip2px(context, dp);
	}
}
