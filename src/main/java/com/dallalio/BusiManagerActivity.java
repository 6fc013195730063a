/*
 * Lists management entries through BusiManagerAdapter and announces a refresh when the screen
 * closes. Because finish is overridden, every close path sends the broadcast, including the back
 * button listener and system back, which calls finish.
 */
package com.dallalio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

public class BusiManagerActivity extends Activity {

	private ListView listView;
	private Button actionButton;
	
	 /** 发送刷新广播 */
	private void sendRefreshBroadcast(){
		// The intent carries only an action and no extras, so receivers learn only that a refresh
		// is due.
		Intent intent = new Intent();
		intent.setAction("com.nimweb.feeton.refresh");
		sendBroadcast(intent);
	}
	@Override
	public void finish() {
		super.finish();
		sendRefreshBroadcast();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.inc_busi_manager);
		 listView = (ListView) findViewById(R.id.bill_main_list);
		 listView.setAdapter(new BusiManagerAdapter(this));
		 listView.setOnItemClickListener(new BusiManagerItemClickListener(this));
		  actionButton = (Button) findViewById(R.id.manager_back_btn);
		  actionButton.setOnClickListener(new BusiManagerBackListener(this));
		 
	}

}
