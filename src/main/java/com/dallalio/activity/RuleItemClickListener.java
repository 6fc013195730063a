/*
 * Opens the rule screen for a tapped portal row, passing that row's pair name, parsed as an int,
 * under lottery_id.
 */
package com.dallalio.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.apache.http.message.BasicNameValuePair;

class RuleItemClickListener implements AdapterView.OnItemClickListener {
    final LotteryRulePortalActivity activity;

    RuleItemClickListener(LotteryRulePortalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        BasicNameValuePair nameValuePair = ((PairListAdapter)parent.getAdapter()).getPairAt(position);
        Intent intent = new Intent(activity, LotteryRuleActivity.class);

        // The pair name must be a decimal integer: a key of "4" gives 4, and anything else throws
        // NumberFormatException.
        intent.putExtra("lottery_id", Integer.parseInt(nameValuePair.getName()));

        activity.startActivity(intent);
    }
}
