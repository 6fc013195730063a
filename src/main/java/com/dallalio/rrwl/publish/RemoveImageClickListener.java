/*
 * Deletes the picture at a fixed slot. It removes the picture from the shared orders and moves the
 * later pictures up one view. It then hides views past the new count, shows the tip when none
 * remain, and shows the add button again while fewer than three remain.
 */
package com.dallalio.rrwl.publish;

import android.view.View;
import android.widget.ImageView;

class RemoveImageClickListener implements View.OnClickListener {
    final Publishingtasks owner;
    /**
     * The slot is an index into both publishData's orders and the owner's imageViews.
     */
    private final int position;

    RemoveImageClickListener(Publishingtasks activity,int p) {
        owner = activity;
        position = p;
    }

    @Override
    public void onClick(View v) {
    	owner.dialog.dismiss();//删除对话框
        Publishingtasks.publishData.getOrders().remove(position);
        // the later pictures move up one view, so each view again shows the picture of its index
        for (int i = position; i < owner.imageViews.size(); i++) {
            ImageView view = (ImageView) owner.imageViews.get(i);
            // The loop counts upward, so view i+1 is read before it is overwritten. With three
            // views and three pictures, removing 0 gives view 0 the second picture and view 1 the
            // third. View 2 gets no drawable and is hidden because two pictures remain.
            view.setImageDrawable(i + 1 < owner.imageViews.size() ? ((ImageView) owner.imageViews.get(i + 1)).getDrawable() : null);
            view.setVisibility(i < Publishingtasks.publishData.getOrders().size() ? View.VISIBLE : View.GONE);
        }
        if(Publishingtasks.publishData.getOrders().size()==0) {
        	owner.tipText.setVisibility(View.VISIBLE);
        }
        if(Publishingtasks.publishData.getOrders().size()<3) {
            owner.addImageButton.setVisibility(View.VISIBLE);
        }
    }
}
