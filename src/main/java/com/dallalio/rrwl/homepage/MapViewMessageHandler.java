/*
 * Handler for the nearby-shops reply on message code 0. It closes the loading dialog, rejects
 * replies beginning with '-', and then decodes and parses the text into parseResult. A null
 * result, a header code other than "0" or an empty shop list each show a dialog; otherwise the
 * shops go to the marker cluster manager and the markers are redrawn.
 */
package com.dallalio.rrwl.homepage;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.rrwl.parser.ResponseParser;
import com.dallalio.util.ZipStringDecoder;

class MapViewMessageHandler extends Handler {

	final MapViewActivity activity;
	
	MapViewMessageHandler(MapViewActivity activity) {
		this.activity = activity;
	}

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }

            String temp = (String) msg.obj;
            if (temp.indexOf("-") == 0) {
                new AlertDialog.Builder(activity.context)
                        .setTitle("")
                        .setMessage("您的网络不给力，请检查后重试")
                        .setPositiveButton("", null).show();
                return;
            }
            temp = ZipStringDecoder.decode(temp);
            // parseResult is overwritten before it is checked, so a null parse also discards the
            // previous result.
            activity.parseResult = ResponseParser.parseAroundNeedData(temp);
            if (activity.parseResult == null) {
                new AlertDialog.Builder(activity.context).setTitle("").setMessage("")
                .setPositiveButton("", null).show();
            } else {
                if (!activity.parseResult.header.getCode().equals("0")) {
                	DialogHelper.showDialog(activity.context, "", activity.parseResult.header.getMessage(), "", null, null, null);
                } else {
                    if (activity.parseResult.shops == null || activity.parseResult.shops.size() == 0) {
                        new AlertDialog.Builder(activity.context).setTitle("").setMessage("您的周边没有商家信息")
                        .setPositiveButton("", null).show();
                    } else {
                        // The manager is created once, with the activity as its refresh listener;
                        // later replies reuse it, clearing the map view and swapping in the new
                        // shops.
                        if (activity.markerManager == null) {
                            activity.markerManager = new MarkerClusterManager(activity.context, activity.aMap, activity.parseResult.shops);
                            activity.markerManager.setRefreshListener(activity);
                        } else {
                            activity.markerManager.clearMapView();
                            activity.markerManager.setShops(activity.parseResult.shops);
                        }
                        // Both paths end with refreshMarkers, so the map shows the current shop
                        // list.
                        activity.markerManager.refreshMarkers();
                    }
                }
            }
        }
    }
}
