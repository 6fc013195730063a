package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.parse.XmlParsers;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class DeleteResultHandler extends Handler {
    final BillModifyActivity activity;

    DeleteResultHandler(BillModifyActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        String pack;
        switch (msg.what) {
            case 0:
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }

                String result = (String) msg.obj;
                if (result.indexOf("-") == 0) {
                    String errorInfo = "";
                    errorInfo = NetErrorMessages.errorCodeToMessage(result);
                    AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("")
                            .setMessage(errorInfo).setPositiveButton("", null).show();
                } else {
                    pack = ZipStringDecoder.decode(result);
                    if (XmlParsers.parseDeleteResult(pack).header.getCode().equals("0")) {
                        AlertDialog dialog = new AlertDialog.Builder(activity)
                                .setTitle("").setMessage("")
                                .setPositiveButton("", null).show();
                        if (!DallaLioApp.offlineMode) {
                            DallaLioApp.offlineMode = true;
                        }
                    }

                }
                // reload the list whatever the delete result was
                new Thread(activity.loadRunnable).start();
                break;
        }

    }
}
