/*
 * Background job that loads the full game list for the main screen. It sends a header that carries
 * only the staff id and a name request whose name and py filters are both empty. The request is
 * serialized by RequestBuilder and sent through SocketClient, and the raw reply is posted as
 * message 0 to the activity's uiHandler, which handles it on that handler's thread.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.GameNameRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class MainLoadTask implements Runnable {

    final GameMainActivity activity;

    MainLoadTask(GameMainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        HeaderRequest headerXml2Class = new HeaderRequest();
        headerXml2Class.setCommandId("");
        headerXml2Class.setInModeCode("");
        headerXml2Class.setAcctIdOutcall("");
        headerXml2Class.setAppUserId(DallaLioApp.getInstance().getUserInfo().getStaffId());
        headerXml2Class.setExtraField("");

        GameNameRequest gameNameRequest = new GameNameRequest();
        gameNameRequest.setGameName("");
        gameNameRequest.setGamePy("");

        String outputStr = RequestBuilder.buildGameListAllQuery(
                headerXml2Class, gameNameRequest);

        SocketClient client = new SocketClient();

        String res = client.sendMessage(activity, outputStr);

        Message msg = activity.uiHandler.obtainMessage(0, res);
        msg.sendToTarget();
    }
}
