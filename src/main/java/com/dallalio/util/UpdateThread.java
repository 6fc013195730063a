/*
 * Runs a background version check: it downloads a JSON array of version records, compares the
 * first record's verCode with the helper's current version code, and stores the results on the
 * shared DataHelper. It then posts code 1 to the helper's handler, which calls onVersionChecked,
 * so the fields are written before that post.
 */
package com.dallalio.util;

import android.content.Intent;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

class UpdateThread extends Thread {
    final DataHelper helper;

    UpdateThread(DataHelper dataHelper) {
        helper = dataHelper;
    }

    @Override
    public void run() {
        try {
            // Gives this thread a Looper; loop() is never called, so no messages are processed on
            // this thread.
            Looper.prepare();
            String jsonArr = HttpClientUtil.httpGet("http://app-server.example/files/update_version.txt");
            JSONArray jsonArray = new JSONArray(jsonArr);
            if(jsonArray.length()>0)
            {
                JSONObject jsonObj = jsonArray.getJSONObject(0);
                try {
                    // verCode is parsed as a double, for example "12" gives 12.0; if it is equal
                    // or lower, hasNewVersion is left unchanged.
                    helper.serverVersionCode = Double.valueOf(jsonObj.getString("verCode"));
                    helper.versionName = jsonObj.getString("verName");
                    helper.updateDescription = "";
                    if (helper.serverVersionCode > helper.currentVersionCode) {
                        helper.hasNewVersion = true;
                    } else {
                        // When the context's class name contains "AboutActivity", a broadcast
                        // reports that no newer version exists.
                        if (helper.context.getClass().toString().indexOf("AboutActivity") >= 0) {
                            Intent localIntent = new Intent("com.nimweb.feeton.check");
                            helper.context.sendBroadcast(localIntent);
                        }
                    }
                } catch (Exception ex) {
                    // A malformed record resets the fields, and -1.0 marks an unknown server
                    // version.
                    helper.serverVersionCode = -1.0;
                    helper.versionName = "";
                    helper.updateDescription = "";
                }

            }
        } catch (Exception ex) {
        }
        // Runs even after a swallowed download or parse failure, so the listener is always
        // notified, possibly with the helper's old values.
        helper.handler.sendEmptyMessage(1);
    }
}
