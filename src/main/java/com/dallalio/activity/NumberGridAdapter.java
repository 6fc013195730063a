/*
 * Grid adapter for picking numbered balls. Each cell shows a number, and the selection is kept as
 * a set of those numbers, not of grid positions. Cell i shows offset + i, so getSelectedNumbers
 * scans offset to offset + count - 1 and returns the numbers sorted. select refuses excluded
 * numbers and stops adding once maxSelect is reached, and setSelection and randomSelect both go
 * through it. In limited mode at most four cells show, numbered from 1 and labelled from a string
 * array resource.
 */
package com.dallalio.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallalio.IntegerComparator;
import com.dallalio.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class NumberGridAdapter extends BaseAdapter {

    Context context;
    int count;
    /**
     * Selected numbers as boxed Integers, the values shown in the cells.
     */
    Set selected;
    /**
     * Numbers that select never adds; starts empty.
     */
    Set excluded;
    int selectedBackground;
    int unselectedBackground;
    /**
     * Side of each square cell in pixels: the largest width or height among both background
     * bitmaps.
     */
    int cellSize;
    /**
     * Number shown in the first cell. The first constructor sets it to 1.
     */
    int offset;
    // 0: unlimited > 0 : max select number
    int maxSelect;
    /**
     * When true, getCount caps the grid at four cells, and getView numbers cells from 1 regardless
     * of offset.
     */
    boolean limited;
    String[] labels;

    public NumberGridAdapter(Context c, int count, int unselectedBackgroundId, int selectedBackgroundId) {
        super();
        this.context = c;
        this.count = count;
        this.unselectedBackground = unselectedBackgroundId;
        this.selectedBackground = selectedBackgroundId;
        this.selected = new HashSet();

        Bitmap unselectedBitmap = BitmapFactory.decodeResource(context.getResources(), unselectedBackgroundId);
        Bitmap selectedBitmap = BitmapFactory.decodeResource(context.getResources(), selectedBackgroundId);

        // Sizing from both bitmaps makes either background fit. For example, an unselected 40x44
        // and a selected 48x48 give 48.
        this.cellSize = Math.max(unselectedBitmap.getHeight(), unselectedBitmap.getWidth());
        cellSize = Math.max(cellSize, Math.max(selectedBitmap.getHeight(), selectedBitmap.getWidth()));

        offset = 1;
        maxSelect = 0;

        excluded = new HashSet();
    }

    public NumberGridAdapter(Context c, int count, int unselectedBackgroundId, int selectedBackgroundId, int offset) {
        super();
        this.context = c;
        this.count = count;
        this.unselectedBackground = unselectedBackgroundId;
        this.selectedBackground = selectedBackgroundId;
        this.offset = offset;
        this.selected = new HashSet();
        this.maxSelect = 0;

        excluded = new HashSet();

        Bitmap unselectedBitmap = BitmapFactory.decodeResource(context.getResources(), unselectedBackgroundId);
        Bitmap selectedBitmap = BitmapFactory.decodeResource(context.getResources(), selectedBackgroundId);

        this.cellSize = Math.max(unselectedBitmap.getHeight(), unselectedBitmap.getWidth());
        cellSize = Math.max(cellSize, Math.max(selectedBitmap.getHeight(), selectedBitmap.getWidth()));
    }

    public int selectedCount() {
        return this.selected.size();
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSelection(List items) {
        if (null == items)
            return;

        // Replaces the selection rather than merging into it. Old picks are cleared, then each
        // item goes through select, so excluded numbers and maxSelect still apply. Items must be
        // Integers, or the cast throws.
        clearSelection();
        for (Iterator it = items.iterator(); it.hasNext();) {
            Integer i = (Integer) it.next();
            select(i);
        }
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
        // Limited mode forces offset 1 to match getView's position + 1 numbering, and loads the
        // labels. The selection is cleared in either mode.
        if (limited && null != this.context) {
            setOffset(1);
            this.labels = this.context.getResources().getStringArray(R.array.SSC34_digital_labels);
        }
        clearSelection();
    }

    public void clearSelection() {
        this.selected.clear();
    }
    
    public boolean isSelected(int index) {
		return this.selected.contains(index);
    }
    
    public List getSelectedNumbers() {
    	List numbers = new ArrayList();
    	// Selected numbers outside the grid range are left out. With offset 1 and count 10, only 1
    	// to 10 can be returned.
    	for (int index = offset; index < count+offset; index++) {
    		if (isSelected(index)) {
    			numbers.add(index);
    		}
    	}
    	Collections.sort(numbers, new IntegerComparator());
    	return numbers;
    }
    
    public void select(int index) {
        // maxSelect 0 means no limit. With maxSelect 5 and five picks already made, the call does
        // nothing. Adding a number that is already selected leaves the set unchanged.
        if ((0 < maxSelect && maxSelect <= this.selected.size()) || this.excluded.contains(index))
            return;
        this.selected.add(index);
    }
    
    public void deselect(int index) {
        // Set has no remove(int), so index is boxed and the number itself is removed.
        this.selected.remove(index);
    }
    
    public void randomSelect(int num) {
        // A num above count is rejected and leaves the current selection untouched.
        if (num > this.count)
            return;
        List pool = new ArrayList();
        for (int index = offset; index < count + offset; index++) {
            pool.add(index);
        }
        // Each draw takes a number out of the pool, so no number is tried twice. The loop also
        // ends when the pool is empty, because excluded numbers or maxSelect can leave fewer than
        // num picks.
        this.selected.clear();
        Random random = new Random();
        while (this.selected.size() < num && pool.size() > 0) {
            int index = random.nextInt();
            // Maps the random int onto a pool index. For example, 17 with a pool of 5 gives index
            // 2.
            index = Math.abs(index) % pool.size();
            int number = (Integer) pool.remove(index);
            select(number);
        }
    }

    @Override
    public int getCount() {
    	// At most four cells in limited mode, fewer if count is smaller.
    	if (limited)
    		return Math.min(4, this.count);
        return this.count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView tv;
        // Reuses a recycled TextView when one is given. New cells are fixed squares of cellSize.
        if (view == null) {
            tv = new TextView(context);
            tv.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(18);
        } else {
            tv = (TextView) view;
        }

        // Position 0 with offset 1 shows 1. Limited mode ignores offset and always uses position +
        // 1.
        int id = offset + position;
        if (limited) {
            id = position + 1;
        }

        if (isSelected(id)) {
            tv.setBackgroundResource(selectedBackground);
        } else {
            tv.setBackgroundResource(unselectedBackground);
        }

        // A label replaces the number only when one exists for this position; otherwise the number
        // is shown.
        if (limited && null != this.labels && this.labels.length > position) {
        	tv.setText(this.labels[position]);
        } else {
            tv.setText("" + (id));
        }

        // The click listeners read this number tag to select or deselect the cell.
        tv.setTag(id);

        return tv;
    }
}
