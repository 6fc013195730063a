/*
 * Click listener for confirming an order: it replaces the confirmation dialog with a blocking
 * progress dialog and sends the activity's order through a network request.
 */
package com.dallalio.rrwl.homepage;

import android.app.ProgressDialog;
import android.view.View;

import com.dallalio.rrwl.network.ProfileRequest;

class MapShopBuyGoodsConfirmListener implements View.OnClickListener {

	final MapShopBuyGoodsActivity activity;
	
	MapShopBuyGoodsConfirmListener(MapShopBuyGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
        // Stored on the activity so that the modeTwo branch of the message handler can dismiss it
        // when the reply arrives; the false cancelable flag stops the user from closing it early.
        activity.progressDialog = ProgressDialog.show(activity.context, "", "", true, false);
        // modeTwo is passed along with the handler; the message handler's modeTwo branch is the
        // one that processes an order reply.
        new ProfileRequest(activity.context, activity.order).execute(
        		activity.modeTwo, activity.handler);
	}
}
