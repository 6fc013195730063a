/*
 * Opens the betting screen for a tapped hall row, picking the activity class by lottery id and
 * passing the id, the hall's notice text and the issue number as extras.
 */
package com.dallalio.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dallalio.AppManager;

class HallItemClickListener implements AdapterView.OnItemClickListener {
    final HallActivity activity;

    HallItemClickListener(HallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Taps are ignored while the drawer is showing.
        if (activity.drawerView == null || activity.drawerView.getVisibility() != View.VISIBLE) {
            // Only rows bound by HallAdapter carry a HallViewHolder tag; any other view is
            // ignored.
            if (view != null && view.getTag() != null && view.getTag() instanceof HallViewHolder) {
                AppManager.getInstance().getConfig().clearActivityRef();

                HallViewHolder holder = (HallViewHolder)view.getTag();
                int lotteryId = holder.item.lotteryId;
                Intent intent = new Intent();
                // The class name uses the id padded to two digits: lottery id 4 gives
                // LotteryActivity04, and id 88 gives LotteryActivity88.
                String clsText = String.format("com.dallalio.activity.LotteryActivity%02d", lotteryId);
                intent.setClassName(activity, clsText);
                intent.putExtra("lottery_id", lotteryId);
                intent.putExtra("notify_text", activity.notifyText);
                intent.putExtra("issue_no", holder.item.issue);

                activity.startActivity(intent);
            }
        }
    }
}
