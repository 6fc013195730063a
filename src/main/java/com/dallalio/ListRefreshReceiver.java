/*
 * On every broadcast it receives, makes the activity's grid adapter reload its services and redraw
 * the grid.
 */
package com.dallalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the service grid.
 */
public class ListRefreshReceiver extends BroadcastReceiver
{ 
  final MainActivity activity;
  
  public ListRefreshReceiver(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
	  activity.gridAdapter.reloadServices();
	  // The reload changes only the adapter's data; this call is what makes the grid redraw with
	  // the new items.
	  activity.gridAdapter.notifyDataSetChanged();
  }
}
