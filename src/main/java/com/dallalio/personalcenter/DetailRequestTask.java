/*
 * Runs off the UI thread to submit a lottery collection request for one message. It builds a
 * header carrying the customer id, wraps the lottery and message ids, serializes both with
 * RequestBuilder, sends them over a SocketClient and hands the reply to the activity's
 * loadResultHandler.
 */
package com.dallalio.personalcenter;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.LotteryRequest;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.util.SocketClient;

/*
 * 消息详情界面的抽奖请求线程
 */
class DetailRequestTask implements Runnable {
	private String lotteryId, msgId;
	final MessageDetailActivity activity;
	private int messageWhat;

	public DetailRequestTask(MessageDetailActivity paramSettingsActivity,
			int msgWhat, String messageId, String lottery_Id) {
		this.activity = paramSettingsActivity;
		this.msgId = messageId;
		this.lotteryId = lottery_Id;
		this.messageWhat = msgWhat;
	}

	public void run() {
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo()
				.getCustomerId());
		header.setExtraField("");
		LotteryRequest req = new LotteryRequest();
		req.setLotteryId(lotteryId);
		req.setMsgId(msgId);
		String xmlData = RequestBuilder.buildCollectLottery(header, req);
		SocketClient client = new SocketClient();
		String result = client.sendMessage(this.activity, xmlData);
		// The reply is posted with the what value given by the caller, so the handler can tell
		// which request it answers.
		this.activity.loadResultHandler
				.obtainMessage(this.messageWhat, result).sendToTarget();

	}
}
