package com.dallalio.rrwl.publish;

import android.view.View;
import android.widget.ImageView;

class RemoveImageClickListener implements View.OnClickListener {
    final Publishingtasks owner;
    private final int position;

    RemoveImageClickListener(Publishingtasks activity,int p) {
        owner = activity;
        position = p;
    }

    @Override
    public void onClick(View v) {
    	owner.dialog.dismiss();//删除对话框
    	((ImageView) owner.imageViews.get(position)).setVisibility(View.GONE);
        Publishingtasks.publishData.getOrders().remove(position);
        if(Publishingtasks.publishData.getOrders().size()==0) {
        	owner.tipText.setVisibility(View.VISIBLE);
        }
        if(Publishingtasks.publishData.getOrders().size()<3) {
            owner.addImageButton.setVisibility(View.VISIBLE);
        }
    }
}
