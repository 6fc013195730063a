/*
 * Draws a ring progress indicator in a square: a full white circle, then a red arc for
 * progress/maxProgress starting at twelve o'clock, then the percentage centred inside. setProgress
 * must be called on the UI thread, because it uses invalidate; setProgressNotInUiThread uses
 * postInvalidate and works from any thread.
 */
package com.dallalio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
	private int maxProgress = 100;
	private int progress = 80;
	private int strokeWidth = 6;
	RectF progressRect = new RectF();
	Paint paint = new Paint();

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getMaxProgress() {
		return maxProgress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		// A non-square view draws in the top-left square of its shorter side: 200x100 uses
		// 100x100, and with a stroke of 6 the rect runs from 3 to 97 so the line stays inside.
		if (w != h) {
			w = h = Math.min(w, h);
		}
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		canvas.drawColor(Color.TRANSPARENT);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);
		progressRect.left = strokeWidth / 2;
		progressRect.top = strokeWidth / 2;
		progressRect.right = w - strokeWidth / 2;
		progressRect.bottom = h - strokeWidth / 2;
		canvas.drawArc(progressRect, -90, 360, false, paint);
		paint.setColor(Color.rgb(255, 00, 00));
		// The float division keeps the fraction: progress 80 of 100 sweeps 0.8 × 360 = 288 degrees
		// clockwise from -90.
		canvas.drawArc(progressRect, -90, 360 * ((float) progress / maxProgress), false,
				paint);
		paint.setStrokeWidth(1);
		String text = progress + "%";
		int size = h / 4 ;
		paint.setTextSize(size);
		paint.setColor(Color.rgb(180,49,04));
		int len = (int) paint.measureText(text, 0, text.length());
		paint.setStyle(Paint.Style.FILL);
		// With a side of 100 the text size is 25, the baseline sits at 25/2 + 50 = 62 using
		// integer division, and x is 50 minus half the measured width.
		canvas.drawText(text, (w / 2- len / 2) , size / 2 + h / 2, paint);
	}

	public void setMaxProgress(int maxProgress) {
		this.maxProgress = maxProgress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	public void setProgressNotInUiThread(int progress) {
		this.progress = progress;
		this.postInvalidate();
	}
}
