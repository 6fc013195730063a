/*
 * Background runnable that sends the text of idInput, together with the current user's user id and
 * app user id, as a user-card request. It then posts the raw response to checkHandler with what 0,
 * to be parsed on that handler's thread.
 */
package com.dallalio.personalcenter;

import com.dallalio.DallaLioApp;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.UserCardRequest;
import com.dallalio.util.SocketClient;

class SubmitRunnable implements Runnable {
	final IdentityNumberManager manager;

	SubmitRunnable(IdentityNumberManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		header.setExtraField("");
		UserCardRequest userCard = new UserCardRequest();
		userCard.setUserCard(manager.idInput.getText().toString());
		userCard.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		String request = RequestBuilder.buildUserCardInput(header, userCard);
		String response = new SocketClient().sendMessage(manager.context,
				request);
		manager.checkHandler.obtainMessage(0, response).sendToTarget();

	}

}
