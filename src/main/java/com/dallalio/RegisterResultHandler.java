/*
 * Handles the registration reply for RegisterActivity. It dismisses the progress dialog, then
 * shows a network error, the server's rejection message, or a success dialog whose OK button
 * closes the screen.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class RegisterResultHandler extends Handler
{
	final RegisterActivity activity;

	RegisterResultHandler(RegisterActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 0:
			this.activity.progressDialog.dismiss();
			String str = (String) msg.obj;
			// A leading "-" marks an error code string, which is mapped through NetErrorMessages
			// instead of being decoded as XML.
			if (str.indexOf("-") == 0)
			{
				new AlertDialog.Builder(this.activity).setTitle("")
						.setMessage(NetErrorMessages.errorCodeToMessage(str)).setPositiveButton("", null).show();
			}
			else
			{
				String response = ZipStringDecoder.decode(str);
				ArrearsHolder service = XmlParsers.parseArrears(response);

				// Any header code other than "0" keeps the form open so the user can correct it
				// and submit again.
				if(!service.header.getCode().equals("0"))
				{
					DialogHelper.showDialog(activity.context, "", service.header.getMessage(),
							"", null, null, null);
				}
				else
				{
					new AlertDialog.Builder(this.activity).setTitle("").setMessage("").setPositiveButton("确定",
							new RegisterSuccessDialogListener(this)).show();
				}
			}
			
			break;
		}
	}
}
