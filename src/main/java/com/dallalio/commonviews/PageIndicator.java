/*
 * Draws a horizontal row of dot ImageViews, one per page. The current page gets the selected
 * drawable and every other page gets the normal one. The XML constructor reads spacing, page count
 * and both drawables from styleable attributes and builds the dots at once. setTotalCount rebuilds
 * them for a new count. rebuildIndicators always ends by selecting position 0, and
 * setCurrentPosition clamps its input into range. The other two constructors read no attributes,
 * so spacing stays 0 and both drawables stay null.
 */
package com.dallalio.commonviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallalio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆点指示器
 */
public class PageIndicator extends LinearLayout {

    private Context context;

    private int indicatorWidth;
    private int indicatorHeight;
    private int spacing;

    private int pageCount = 0;
    private int currentPosition = 0;

    private Drawable normalDrawable;
    private Drawable selectedDrawable;

    private List indicatorViews = new ArrayList();

    public PageIndicator(Context context) {
        super(context);
        this.context = context;
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;


        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator);
        spacing = (int) ta.getDimension(R.styleable.PageIndicator_spacing, 0);
        pageCount = ta.getInteger(R.styleable.PageIndicator_pageCount, 0);
        normalDrawable = ta.getDrawable(R.styleable.PageIndicator_normalDrawable);
        selectedDrawable = ta.getDrawable(R.styleable.PageIndicator_selectedDrawable);
        // The TypedArray must be recycled after use. All values are read into fields first.
        ta.recycle();
        rebuildIndicators();
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    private void rebuildIndicators() {
        indicatorViews.clear();
        // The list and the child views are cleared together so they stay index-aligned, because
        // setCurrentPosition looks up dots in indicatorViews by position.
        removeAllViews();

        for (int i = 0; i < pageCount; i++) {
            ImageView iv = new ImageView(context);
            indicatorViews.add(iv);

            // A size of 0 means WRAP_CONTENT, so the dot takes its size from its content.
            LayoutParams lp = new LayoutParams(indicatorWidth == 0 ? LayoutParams.WRAP_CONTENT : indicatorWidth, indicatorHeight == 0 ?
                    LayoutParams.WRAP_CONTENT : indicatorHeight
            );
            // The last dot gets no right margin, so spacing falls only between dots. For example,
            // 5 dots with spacing 8 add 4 × 8 = 32 px.
            if (i != pageCount - 1) {
                lp.rightMargin = spacing;
            }
            iv.setLayoutParams(lp);
            // setBackground exists from API 16 (JELLY_BEAN). Older versions fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                iv.setBackground(normalDrawable);
            }
            else {
                iv.setBackgroundDrawable(normalDrawable);
            }

            addView(iv);
        }
        setCurrentPosition(0);
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        // Clamps into 0..pageCount-1. With pageCount 5, -2 becomes 0 and 9 becomes 4. With
        // pageCount 0, the upper clamp gives -1 and the next check returns early.
        if (this.currentPosition < 0) {
            this.currentPosition = 0;
        }
        if (this.currentPosition > pageCount - 1) {
            this.currentPosition = pageCount - 1;
        }
        // 没有页面时无需选中
        if (this.currentPosition < 0) {
            return;
        }
        // Every dot is reset first and then one is highlighted, so exactly one dot shows the
        // selected drawable.
        for (int i = 0; i < pageCount; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ((ImageView) indicatorViews.get(i)).setBackground(normalDrawable);
            }
            else {
                ((ImageView) indicatorViews.get(i)).setBackgroundDrawable(normalDrawable);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ((ImageView) indicatorViews.get(currentPosition)).setBackground(selectedDrawable);
        }
        else {
            ((ImageView) indicatorViews.get(currentPosition)).setBackgroundDrawable(selectedDrawable);
        }
    }

    /**
     * Replacing the count rebuilds every dot and resets the selection to position 0.
     */
    public void setTotalCount(int count) {
        this.pageCount = count;
        rebuildIndicators();
    }
}
