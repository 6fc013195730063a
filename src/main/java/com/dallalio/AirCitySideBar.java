/*
 * Draws a vertical index strip, a search icon followed by A–Z and '#', with each entry in an equal
 * slice of the view's height. A touch or drag maps its y position to a slice, shows that letter
 * (or "Search") in the overlay TextView, and scrolls the attached ListView to the section's first
 * position through a SectionIndexer. setTextView must be called before any touch, and setListView
 * only after the list has its adapter.
 */
package com.dallalio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

public class AirCitySideBar extends View{
	
	/**
	 * 28 entries; the '!' at index 0 is only a placeholder for the search icon.
	 */
	private char[] letters;
	private ListView listView;
	Bitmap indicatorBitmap;
	/**
	 * 弹出的显示的TextView
	 */
	private TextView overlayTextView;
	
	private SectionIndexer indexer = null;
	
	public AirCitySideBar(Context context) {
		super(context);
		initLetters();
	}
	
	public AirCitySideBar(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initLetters();
	}
	
	/**
	 * 构建右侧的索引栏
	 */
	private void initLetters() {
		letters = new char[] { '!', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
				'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
				'U', 'V', 'W', 'X', 'Y', 'Z', '#' };
		indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.search);
    }  
	
	/**
	 * Any value other than 2 draws the bitmap in slot 0; 2 draws the '!' text instead.
	 */
	private int drawMode = 1;
    
	private int textColor = 0xff858c94;
	
    @Override  
    protected void onDraw(Canvas canvas) {    
        Paint paint = new Paint();  
        paint.setColor(textColor);  
        paint.setTextSize(12);  
        paint.setStyle(Style.FILL);  
        paint.setTextAlign(Align.CENTER);  
        float widthCenter = getMeasuredWidth() / 2;  
        if(letters.length > 0) {
        	// The slot height uses integer division, e.g. a height of 560 gives 20, so letter i
        	// has its baseline at 20*(i+1) and the icon is drawn at y 20*(i+1)-10, 7 px left of
        	// centre.
        	float START_Y = getMeasuredHeight() / letters.length;  
        	for (int i = 0; i < letters.length; i++) {  
        		if(i == 0 && drawMode != 2)
        			canvas.drawBitmap(indicatorBitmap, widthCenter-7, START_Y * (i + 1) - START_Y / 2, paint);
        		else  
        			canvas.drawText(String.valueOf(letters[i]), widthCenter, START_Y * (i + 1), paint);  
        	}  
        }
          
        invalidate();  
        super.onDraw(canvas);  
    }  
	
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		super.onTouchEvent(event);
		final int i = (int) event.getY();
		// With a height of 560 each slot is 20 px, so y=45 gives idx 2 ('B'); values past either
		// end are clamped to 0 or 27. A height below 28 makes the divisor zero and throws
		// ArithmeticException.
		int idx = i / (getMeasuredHeight() / letters.length); // 除的是每个字母所占的像素高度
		if (idx >= letters.length)
			idx = letters.length - 1;
		else if (idx < 0)
			idx = 0;
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			setBackgroundResource(R.drawable.bg);

			overlayTextView.setVisibility(View.VISIBLE);
			if(idx != 0){
				overlayTextView.setText(String.valueOf(letters[idx]));
				overlayTextView.setTextSize(34);
			} else {
				overlayTextView.setText("Search");
				overlayTextView.setTextSize(16);
			}
			if (listView == null)
				return true;
			// Falls back to the list's adapter if no indexer has been set; the adapter must
			// implement SectionIndexer.
			if (indexer == null)
				indexer = (SectionIndexer) listView.getAdapter();

			// The char is passed as its code point, e.g. 'B' as 66, so the indexer must read
			// sections as character codes; -1 means no entry, and the list stays where it is.
			final int position = indexer.getPositionForSection(letters[idx]);
			if (position == -1)
				return true;

			listView.setSelection(position);

		} else {
			overlayTextView.setVisibility(View.INVISIBLE);
		} 
		// ACTION_UP has already gone to the else branch, which hid the overlay; here the pressed
		// background is cleared to transparent.
		if (event.getAction() == MotionEvent.ACTION_UP) // 当手指放开时背景还原
			setBackgroundDrawable(new ColorDrawable(0x00000000));
		return true;
	}
	
	public void setListView(ListView _listView) {
		listView = _listView;
		// The cast requires an ArrayListSectionAdapter; if the adapter is still null, the touch
		// handler reads it again on the first touch.
		indexer = (ArrayListSectionAdapter) listView.getAdapter();
	}

	public void setTextView(TextView textView) {
		overlayTextView = textView;
	}
}
