/*
 * Draws a vertical index strip of 28 evenly spaced slots beside a list, and scrolls that list when
 * a slot is touched. Slot 0 shows an indicator bitmap unless sectionMode is 2, and the other slots
 * show A–Z and '#'. A touch maps its y position to a slot and shows a floating hint TextView. It
 * then asks a SectionIndexer for the first list position of that slot's character and selects it.
 * setTextView must be called before any touch, and setListView before the list can scroll.
 */
package com.dallalio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/* 游戏点卡面板 右侧索引*/

public class GameClassSideBar extends View {
	/** 字母表 */
	private char[] indexLetters;
	/** 索引类 */
	private SectionIndexer indexer = null;
	/** 设置列表视图 */
	private ListView listView;
	/** 用来实现一个在点击字母索引时显示一个浮动字母 */
	private TextView hintView;
	/** 图标 */
	Bitmap indicatorBitmap;
	/** 样式 */
	private int sectionMode = 1;
	/**字模的颜色*/
	private int textColor = 0xFF858C94;
	public GameClassSideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public GameClassSideBar(Context context) {
		super(context);
		init();
	}

	/**
	 * 初始化相关数据
	 */
	private void init() {
		// Index 0 holds '!' for the search slot, 1–26 hold A–Z and 27 holds '#'. The array length
		// sets both the draw spacing and the touch mapping.
		indexLetters = new char[] {'!','A', 'B', 'C','D','E', 'F', 'G', 'H','I','J', 'K', 'L', 'M','N', 'O', 'P', 'Q','R', 'S', 'T', 'U','V','W','X','Y','Z','#' };
		indicatorBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.indicator);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(textColor);
		paint.setTextSize(12);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		float widthCenter = getMeasuredWidth() / 2;
		if (indexLetters.length > 0) {
			// This is integer division before the value becomes a float. For example, a height of
			// 570 gives 20 px per slot, and the last 10 px stay unused.
			float height = getMeasuredHeight() / indexLetters.length;
			for (int i = 0; i < indexLetters.length; i++) {
				if (i == 0 && sectionMode!=2) {  //第一个，且模式不为2
					// The bitmap sits 7 px left of center with its top at the middle of slot 0.
					// With 20 px slots that puts its top at y = 10.
					canvas.drawBitmap(indicatorBitmap, widthCenter-7, (i + 1) * height-height/2, paint);
				} else {
					// Each letter's baseline is at the bottom of its slot. For example, 'A' at
					// index 1 with 20 px slots has its baseline at 40.
					canvas.drawText(String.valueOf(indexLetters[i]), widthCenter, (i + 1) * height, paint);
				}
			}
		}
		invalidate();
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		/** 计算手指所点击的索引 */
		int i = (int) event.getY();
		// Slot height is the same integer division as in onDraw. For example, y = 45 with 20 px
		// slots gives index 2 ('B'). Touches dragged above or below the view are clamped to 0–27.
		int index = i / (getMeasuredHeight() / indexLetters.length);
		if (index >= indexLetters.length) {
			index = indexLetters.length - 1;
		} else if (index < 0) {
			index = 0;
		}
		/** 点该view时背景变色 */
		if (event.getAction() == MotionEvent.ACTION_DOWN|| event.getAction() == MotionEvent.ACTION_MOVE) {
			setBackgroundResource(R.drawable.indicator_press);
			hintView.setVisibility(TextView.VISIBLE);
			/** 根据 index 修改TextView的字样 */
			if(index == 0){
				hintView.setText("Search");
				hintView.setTextSize(16);
			}else{
				hintView.setText(String.valueOf(indexLetters[index]));
				hintView.setTextSize(34);
			}
			if (listView == null) {
				// Without a list view only the hint changes, and the event is still consumed.
				return true;
			}
			if(indexer == null){
				// The adapter is cast here, so it must implement SectionIndexer.
				indexer = (SectionIndexer) listView.getAdapter();
				
			}
			/** 获取到匹配字母首次出现的位置 */
			int position = indexer.getPositionForSection(indexLetters[index]);
			if (position == -1) {
				// -1 means no entry for that character, and the list stays where it is.
				return true;
			}
			listView.setSelection(position);//列表移动到该位置
		} else {
			hintView.setVisibility(TextView.INVISIBLE);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// On release the pressed background is replaced by a transparent one. The else branch
			// above has already hidden the hint.
			setBackgroundDrawable(new ColorDrawable(0x00000000));
		}
		// Returning true for every event keeps the move and up events coming to this view.
		return true;
	}

	/**
	 * 设置侧边栏的 listview
	 */
	public void setListView(ListView lv) {
		listView = lv;
		// The adapter must already be set and must be a GameListAdapter when this is called, or
		// the cast fails.
		indexer = (GameListAdapter)lv.getAdapter();
	}

	/**
	 * 设置显示字母提示信息的 textview
	 */
	public void setTextView(TextView tv) {
		// onTouchEvent uses hintView without a null check, so this must be called before the first
		// touch.
		this.hintView= tv;
	}
}
