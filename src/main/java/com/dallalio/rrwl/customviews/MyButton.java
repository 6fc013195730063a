package com.dallalio.rrwl.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The action button of a task row. */
public class MyButton extends Button {
	/**
	 * Only the two platform constructors; adds no behaviour.
	 */
	public MyButton(Context context) {
		super(context);
	}

	public MyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
