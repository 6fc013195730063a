/*
 * Owns one image view showing the loading drawable, looked up by name, and spins it: start begins
 * an endless rotation and stop clears it.
 */
package com.dallanex.creditcard.android;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/** 加载中的旋转图标. */
class LoadingAnimator {
	private final ImageView imageView;

	LoadingAnimator(Context ctx) {
		imageView = new ImageView(ctx);
		imageView.setImageResource(ResourceLookup.getDrawableId(ctx, "ump_logo_loading_center"));
	}

	ImageView getImageView() {
		return imageView;
	}

	void start() {
		// Pivots at half the view's own width and height, so it turns about its centre, one full
		// turn per 1000 ms.
		RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(1000);
		rotate.setRepeatCount(Animation.INFINITE);
		imageView.startAnimation(rotate);
	}

	void stop() {
		imageView.clearAnimation();
	}
}
