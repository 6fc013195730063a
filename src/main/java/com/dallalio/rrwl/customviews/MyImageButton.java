package com.dallalio.rrwl.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** The delete button of a goods row. */
public class MyImageButton extends ImageButton {
	/**
	 * Only the two platform constructors; adds no behaviour.
	 */
	public MyImageButton(Context context) {
		super(context);
	}

	public MyImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
