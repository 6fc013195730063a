/*
 * Collects the replies of the per-bill requests started by SaveClickListener. msg.what is the
 * bill's slot in detailInfos, and the decoded, parsed account replaces that slot. After each reply
 * the list is scanned for slots still holding "1". When none are left, the loading dialog is
 * dismissed, the details are shown and the next button is disabled.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dallalio.parse.XmlParsers;
import com.dallalio.response.NameHolder;
import com.dallalio.util.ZipStringDecoder;

class CheckResultHandler extends Handler {
    final BillNewMainActivity activity;

    CheckResultHandler(BillNewMainActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        String pack;
        pack = ZipStringDecoder.decode((String) msg.obj);

        NameHolder store = XmlParsers.parseAccount(pack);
        // msg.what must be a valid index into detailInfos, or set throws
        // IndexOutOfBoundsException.
        activity.detailInfos.set(msg.what, store);

        boolean flag = true;

        Log.i("", String.valueOf(activity.detailInfos.size()));
        // "1" marks an entry whose request is still pending
        for (int i = 0; i < activity.detailInfos.size(); i++) {

            // The check relies on a stored NameHolder's toString never being "1". With slots ["1",
            // "0", store], the screen waits until slot 0 is filled.
            if (activity.detailInfos.get(i).toString().equals("1")) {
                flag = false;
            }

        }
        if (flag) {
            // Reached once per round, on the reply that fills the last pending slot.
            activity.loadingDialog.dismiss();
            activity.showDetails();
            activity.btnNext.setEnabled(false);


        }

    }
}
