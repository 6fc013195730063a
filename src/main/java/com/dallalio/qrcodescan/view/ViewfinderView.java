/*
 * Draws the scan overlay above the camera preview: a tinted background, a cleared window showing a
 * scaled frame image, a scan line that bounces vertically inside the frame, and a hint text under
 * it. On the first draw that has a framing rectangle from CameraManager it records the canvas size
 * and builds the scaled bitmaps; later draws reuse them. Each onDraw ends by invalidating, so the
 * view redraws continuously and the line moves two pixels per frame. setScanRectArea switches the
 * frame between a square and a half-height rectangle.
 */
package com.dallalio.qrcodescan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.dallalio.R;
import com.dallalio.qrcodescan.camera.CameraManager;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the
 * scan line animation and a hint text.
 * 
 */
public final class ViewfinderView extends View {
	private Bitmap scanLineBitmap;
	private Paint paint;
	private Bitmap maskBitmap;
	private Bitmap frameBitmap;
	/**
	 * -1 means the line has not been placed yet; onDraw then starts it at the vertical middle of
	 * the frame.
	 */
	private int scanLineY = -1;
	/**
	 * Pixels moved per frame; onDraw sets it to 2 or -2 when the line reaches a frame edge.
	 */
	private int scanDirection = 1;
	/**
	 * Set by drawFrame to 10 pixels above the drawn frame's top, so the line's range starts
	 * slightly above the frame image.
	 */
	private int frameTop = 0;
	private int frameHeight = 0;
	private int screenHeight;
	private int screenWidth;
	private Canvas canvas;

	/**
	 * Density scale from setDensity; it multiplies the 50-pixel gap between the frame bottom and
	 * the hint text.
	 */
	private float scale = 1;
	private String hintText = "在方框内扫描二维码或者条码";

	private Collection possibleResults = new HashSet(5);

	// This constructor is used when the class is built from an XML resource.
	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.scanLineBitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.scan_line);

		paint = new Paint();
		paint.setColor(Color.parseColor("#ffffffff"));
		paint.setTextSize(15);
	}
	private void drawBackground(Canvas canvas) {
		canvas.drawColor(Color.parseColor("#7f666666"));
	}

	/**
	 * Stretches the scan_mask drawable to exactly width by height, ignoring its aspect ratio, and
	 * stores it in frameBitmap; e.g. a 300x300 source with width 600 and height 300 uses factors
	 * 2.0 and 1.0.
	 */
	private void loadFrameBitmap(Canvas canvas,int width,int height) {
		Bitmap frameOriBitmap = BitmapFactory.decodeResource(
				this.getResources(), R.drawable.scan_mask);
		int w = frameOriBitmap.getWidth();
		int h = frameOriBitmap.getHeight();		
		Matrix maskMatrix = new Matrix();
		float scaleWidth = (float) width / w;
		float scaleHeight = (float) height / h;
		maskMatrix.postScale(scaleWidth, scaleHeight);

		frameBitmap = Bitmap.createBitmap(frameOriBitmap, 0, 0,
				frameOriBitmap.getWidth(), frameOriBitmap.getHeight(),
				maskMatrix, true);
	}
	
	/**
	 * Same scaling as loadFrameBitmap, but the scan_box drawable is stretched to the whole canvas;
	 * onDraw tests maskBitmap for null to decide whether the first-draw setup must run.
	 */
	private void loadMaskBitmap(Canvas 	canvas) {
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		
		Bitmap frameOriBitmap = BitmapFactory.decodeResource(
				this.getResources(), R.drawable.scan_box);
		int w = frameOriBitmap.getWidth();
		int h = frameOriBitmap.getHeight();		
		Matrix maskMatrix = new Matrix();
		float scaleWidth = (float) width / w;
		float scaleHeight = (float) height / h;
		maskMatrix.postScale(scaleWidth, scaleHeight);

		maskBitmap = Bitmap.createBitmap(frameOriBitmap, 0, 0,
				frameOriBitmap.getWidth(), frameOriBitmap.getHeight(),
				maskMatrix, true);
	}
	
	

	private void drawFrame(Canvas canvas) {
		// Centers the frame horizontally and puts it a fifth of the spare height from the top;
		// e.g. a 720x1280 canvas with a 600x600 frame gives left 60 and top 136.
		int left = (canvas.getWidth() - frameBitmap.getWidth()) / 2;
		int top = (canvas.getHeight() - frameBitmap.getHeight()) / 5;

		Rect frame = new Rect(left, top, frameBitmap.getWidth() + left,
				frameBitmap.getHeight() + top);

		// Clips to the frame, clears it to full transparency with a CLEAR paint so the preview
		// shows through the tint, then draws the frame image; restore lifts the clip for the scan
		// line and text.
		canvas.save();
		canvas.clipRect(frame);

		Paint p = new Paint();
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));  
		canvas.drawPaint(p);  

		canvas.drawBitmap(frameBitmap, left, top, null);

		canvas.restore();

		frameTop = top - 10;
		frameHeight = frameBitmap.getHeight();
	}

	/**
	 * Skips null or already recycled bitmaps, so repeated calls do not recycle twice; after this
	 * call onDraw would still draw scanLineBitmap, so call it only once the view will no longer
	 * draw.
	 */
	public void recycleBitmaps() {

		if (null != scanLineBitmap && !scanLineBitmap.isRecycled())
			scanLineBitmap.recycle();

		if (null != maskBitmap && !maskBitmap.isRecycled())
			maskBitmap.recycle();

		if (null != frameBitmap && !frameBitmap.isRecycled())
			frameBitmap.recycle();
	}

	/**
	 * 不同分辨率，字体大小不同
	 * 
	 * @param densityDpi
	 * @param scale
	 */
	public void setDensity(int densityDpi, float scale) {
		// Recreates the paint only if it is missing; the constructor normally creates it.
		if (null == paint) {
			paint = new Paint();
			paint.setColor(Color.parseColor("#ffffffff"));
		}

		// Only three sizes apply: 160 dpi or less gives 15, exactly 240 gives 25, 320 or more
		// gives 35; any other density, such as 213 or 280, keeps the current text size.
		if (densityDpi <= 160) {
			paint.setTextSize(15);
		} else if (densityDpi == 240) {
			paint.setTextSize(25);
		} else if (densityDpi >= 320) {
			paint.setTextSize(35);
		}
		this.scale = scale;
	}

	public void addPossibleResult(ResultPoint point) {
		possibleResults.add(point);
	}

	public void refresh() {
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Without a framing rectangle nothing is drawn and no further redraw is scheduled.
		Rect frame = CameraManager.getInstance().getFramingRect();
		if (frame == null) {
			return;
		}

		// First-draw setup: the screen size must be recorded before setScanRectArea, which sizes
		// the frame from screenWidth.
		if(null == maskBitmap){
			screenWidth = canvas.getWidth();
			screenHeight = canvas.getHeight();
			
			this.canvas = canvas;
			
			loadMaskBitmap(canvas);
			setScanRectArea(0);
		}
		

		drawBackground(canvas);
		drawFrame(canvas);

		if (scanLineY == -1) {
			scanLineY = frameTop + (frameHeight / 2);
		}

		// The scan line bounces between the top and the bottom of the frame
		if (scanLineY >= frameTop + frameHeight)
			scanDirection = -2;
		else if (scanLineY <= frameTop)
			scanDirection = 2;

		// With frameTop 126 and frameHeight 600 the line starts at 426, moves down two pixels per
		// frame to about 726, then up to about 126, and repeats.
		scanLineY = scanLineY + scanDirection;
		// Offset 20 pixels from the framing rectangle's left edge, not from the frame bitmap's
		// left edge.
		canvas.drawBitmap(scanLineBitmap, frame.left + 20, scanLineY, paint);

		float textLen = paint.measureText(hintText);
		
		// The hint is centered horizontally and placed 50 scaled pixels plus half a pixel below
		// the frame bottom; e.g. scale 2 gives a gap of 100.5.
		float x = (screenWidth - textLen ) / 2;
		float y = (50 * scale + 0.5f) ;
		
		canvas.drawText(hintText, x, y+frameTop+frameHeight, paint);
	

		// Keep redrawing to animate the scan line
		invalidate();
	}

	
	/**
	 * screenMode 0 gives a square five sixths of the screen width; any other value keeps that
	 * width at half the height, e.g. a 720-wide screen gives 600x600 or 600x300. It relies on
	 * screenWidth from the first onDraw, which is 0 before that, and recycles the previous frame
	 * first.
	 */
	public void setScanRectArea(int screenMode)
	{
		if( null != frameBitmap && !frameBitmap.isRecycled()){
			frameBitmap.recycle();
		}
		int width, height;
		if(screenMode == 0){
			width = 5 * screenWidth / 6;
			height = width;
		}else{
			width = 5 * screenWidth / 6;
			height = width/2;
		}
			
		this.loadFrameBitmap(canvas, width, height);
		
	}
}
