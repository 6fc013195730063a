/*
 * Lays out an adapter's views in one row, each measured at its natural width and the view's full
 * height and shifted left by scrollX. A data change removes all children and posts a
 * ListViewLayoutTask, after which onLayout creates the children again from the adapter, so views
 * are never recycled. Horizontal drags move scrollX and request a new layout.
 */
package com.dallalio.rrwl.customviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out left to right (the goods category tabs); a drag scrolls it sideways. A change of
 * the adapter's data lays it out again.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter adapter;
	private int scrollX;
	private float lastX;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			removeAllViewsInLayout();
			post(new ListViewLayoutTask(HorizontalListView.this));
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public HorizontalListView(Context context) {
		super(context);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		// Registering and then calling onChanged at once builds the children for the new adapter's
		// current data.
		adapter.registerDataSetObserver(observer);
		observer.onChanged();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		int height = bottom - top;
		int x = -scrollX;
		for (int i = 0; i < adapter.getCount(); i++) {
			// A child's index equals its adapter position, so existing children are reused by
			// position and only missing positions are created.
			View child = i < getChildCount() ? getChildAt(i) : null;
			if (child == null) {
				child = adapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
			}
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			// Example: widths 80, 120 and 100 with scrollX 50 place the children at x -50, 30 and
			// 150.
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			int total = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight() + scrollX;
			// Keeps scrollX between 0 and the content width minus the view width. Example: content
			// 400 wide in a 300-wide view, scrollX 90 and a 30-pixel leftward drag give min(100,
			// 120) = 100.
			scrollX = Math.max(0, Math.min(Math.max(0, total - getWidth()), scrollX + (int) (lastX - ev.getX())));
			requestLayout();
		}
		// lastX is updated on every action, including down, so the first move is measured from the
		// touch point.
		lastX = ev.getX();
		return true;
	}
}
