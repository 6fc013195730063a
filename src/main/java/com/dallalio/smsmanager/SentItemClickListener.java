/*
 * Opens SMSContentActivity for a tapped row of the sent list, passing the owner's smsList entry at
 * that row's position as the serializable extra "data".
 */
package com.dallalio.smsmanager;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class SentItemClickListener implements AdapterView.OnItemClickListener {
	final SentSmsList   owner;
	SentItemClickListener(SentSmsList aOwner) {
		owner = aOwner;
	}
	
	@Override
	public void onItemClick(AdapterView arg0, View arg1, int position,
			long arg3) {

		Intent intent = new Intent(owner.context, SMSContentActivity.class);
		intent.putExtra("data",(Serializable)owner.smsList.get(position));
		owner.context.startActivity(intent);		
	}
}
