/*
 * Each run adds at most one bill to the activity's billViews, then sends message 5 to uiHandler
 * even when nothing was added. Presence is tested with List.contains, which compares with equals.
 */
package com.dallalio;

import android.os.Message;

class RefreshRunnable implements Runnable {
    final BillYiJianMainActivity activity;
    RefreshRunnable(BillYiJianMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        boolean addSuccess = false;
        for (int i = 0; i < activity.bills.size(); i++) {
            // Prefers the first absent bill with a non-zero pageSize. For example, with pageSizes
            // 0, 1, 0 and an empty billViews, the second bill is added first and the others follow
            // on later runs.
            if (activity.bills.get(i).getPageSize() != 0 && !activity.billViews.contains(activity.bills.get(i))) {
                addSuccess = true;
                activity.billViews.add(activity.bills.get(i));
                break;
            }
        }
        if (!addSuccess) {
            for (int i = 0; i < activity.bills.size(); i++) {
                if (!activity.billViews.contains(activity.bills.get(i))) {
                    activity.billViews.add(activity.bills.get(i));
                    break;
                }
            }
        }
        Message msg2 = new Message();
        msg2.what = 5;
        activity.uiHandler.sendMessage(msg2);
    }
}
