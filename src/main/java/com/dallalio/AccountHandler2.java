/*
 * Handles a date reply for AccountActivity on the UI thread. Message 1 carries the encoded reply,
 * which is decoded and parsed as an envelope. When the header code is "0", the returned date
 * starts an AccountPayTask on a new thread.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;

import com.dallalio.parse.XmlParsers;
import com.dallalio.response.CodeHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.ZipStringDecoder;

class AccountHandler2 extends Handler {
	final AccountActivity activity;

	AccountHandler2(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			String strResult = (String) msg.obj;
			String reStr = ZipStringDecoder.decode(strResult);
			CodeHolder codeHolder = XmlParsers.parseEnvelope(reStr);
			Logger.info("GetServerDateRunnable --> 获取当天充值记录，pack: " + reStr);
			// A null holder means the reply could not be parsed, so nothing further runs.
			if (codeHolder == null)
			{
				Logger.info("GetServerDateRunnable --> 获取当天充值记录失败，strMsg: " + strResult);
				break;
			}
			if (codeHolder.header.getCode().equals("0"))
			{
				String serverDate = codeHolder.code.getCodeValue();
				Logger.info("");
				// The same date is passed as both range ends, so the task covers a single day.
				new Thread(new AccountPayTask(activity, serverDate, serverDate)).start();
			}
			else
			{
				Logger.info("GetServerDateRunnable --> 获取当天充值记录失败，error: " + codeHolder.header.getMessage());
			}
			break;
		}
	}
}
