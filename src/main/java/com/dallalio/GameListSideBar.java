/*
 * Draws a vertical index strip of 28 equal cells: '!', A to Z and '#'. The first cell shows an
 * arrow bitmap instead of its character. A touch or drag maps its y position to a cell and shows
 * that cell's character in the hint view, or "Search" for the first cell. It then scrolls the
 * bound ListView to the position its SectionIndexer gives. setTextView must be called before any
 * touch, because hintView is used without a null check.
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
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

public class GameListSideBar extends View {

    private SectionIndexer indexer = null;

    private char[] indexChars;

    /**
     * Any value other than 2 draws the first cell as the arrow; nothing shown changes it from 1.
     */
    private int iconMode = 1;

    private int textColor = 0xFF858C94;

    private ListView listView;
    private TextView hintView;

    Bitmap arrowBitmap;

    public GameListSideBar(Context context) {
        super(context);
        initResources();
    }

    public GameListSideBar(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        initResources();
    }

    private void initResources() {
        indexChars = new char[]{
                '!', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
                '#'
        };
        this.arrowBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.top_arrow);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        final Paint paint = new Paint();
        paint.setColor(textColor);
        paint.setTextSize(12F);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);

        float x = this.getMeasuredWidth() / 2;

        if (indexChars.length > 0) {
            // The height is divided in integer math before it becomes a float. Example: a height
            // of 560 gives cells of 20, text baselines at 20, 40 and so on, and the arrow's top at
            // 10.
            float cellHeight = this.getMeasuredHeight() / indexChars.length;

            for (int i = 0; i < indexChars.length; i++) {
                // the first cell shows an arrow icon instead of its character
                if (i == 0 && this.iconMode != 2) {
                    canvas.drawBitmap(arrowBitmap, x - 7F, (float) (i + 1) * cellHeight - cellHeight / 2F, paint);
                } else {
                    canvas.drawText(String.valueOf(indexChars[i]), x, (float) (i + 1) * cellHeight, paint);
                }
            }
        }

        invalidate();
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent) {
        super.onTouchEvent(motionevent);

        int i = (int) motionevent.getY();

        // Same cell size as onDraw. With a height of 560, y=45 gives 45/20 = 2, which is 'B'.
        // Values below zero clamp to '!' and values past the bottom clamp to '#'.
        int j = i / (this.getMeasuredHeight() / indexChars.length);

        if (j >= indexChars.length) {
            j = indexChars.length - 1;
        } else if (j < 0) {
            j = 0;
        }

        if (motionevent.getAction() == MotionEvent.ACTION_DOWN
                || motionevent.getAction() == MotionEvent.ACTION_MOVE) {
            this.setBackgroundResource(R.drawable.sidebar_background);
            hintView.setVisibility(View.VISIBLE);

            if (j == 0) {
                hintView.setText("Search");
                hintView.setTextSize(16);
            } else {
                hintView.setText(String.valueOf(indexChars[j]));
                hintView.setTextSize(34);
            }

            // Without a list, the hint is still shown but nothing scrolls.
            if (this.listView == null) {
                return true;
            }

            // The adapter is fetched lazily when no indexer has been set. The list's adapter
            // must implement SectionIndexer.
            if (indexer == null)
                indexer = (SectionIndexer) this.listView.getAdapter();

            // The char widens to its code as the section index, so 'A' becomes 65. A result of -1
            // leaves the list where it is.
            int position = indexer.getPositionForSection(indexChars[j]);

            if (position == -1) {
                return true;
            }

            this.listView.setSelection(position);
        } else {
            // 4 is View.INVISIBLE. Up and cancel gestures hide the hint.
            hintView.setVisibility(4);
        }

        if (motionevent.getAction() == MotionEvent.ACTION_UP) {
            this.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Every gesture is consumed, so this view handles the whole drag.
        return true;
    }

    public void setListView(ListView _listView) {
        this.listView = _listView;
        // The list's adapter must be a HeaderViewListAdapter that wraps a GameListAdapter;
        // otherwise ClassCastException is thrown.
        GameListAdapter listAdapter = (GameListAdapter) ((HeaderViewListAdapter) this.listView.getAdapter()).getWrappedAdapter();
        this.indexer = listAdapter;
    }

    public void setTextView(TextView textView) {
        this.hintView = textView;
    }
}
