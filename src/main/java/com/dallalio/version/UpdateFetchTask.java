/*
 * Runs off the UI thread: builds a version query from an empty-field header request and a new
 * AndroidClientInfo, sends it over SocketClient, and posts the reply to the owner's Handler under
 * its what code.
 */
package com.dallalio.version;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.AndroidClientInfo;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class UpdateFetchTask implements Runnable {

	final UpdateChecker owner;

	UpdateFetchTask(UpdateChecker owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		HeaderRequest request = new HeaderRequest();
		request.setCommandId("");
		request.setInModeCode("");
		request.setAcctIdOutcall("");
		request.setAppUserId("");
		request.setExtraField("");
		String flowBody = RequestBuilder.buildVersionQuery(request, new AndroidClientInfo());
		String serverMsg = new SocketClient().sendMessage(owner.context, flowBody);
		owner.handler.obtainMessage(owner.what, serverMsg).sendToTarget();
	}
}
