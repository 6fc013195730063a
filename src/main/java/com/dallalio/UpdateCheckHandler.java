/*
 * Handles message 0, which carries a version-check reply for MoreActivity. It dismisses any
 * progress dialog, then decodes and parses the reply. It stops on a parse failure, an error code,
 * a missing or non-Android record, or a version that is not newer than the installed one. Failures
 * and the up-to-date case show a dialog only when querying is true.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ReceiptHolder;
import com.dallalio.util.ZipStringDecoder;

class UpdateCheckHandler extends Handler {
	final MoreActivity activity;

	UpdateCheckHandler(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 0:
			if (activity.progressDialog != null)
				activity.progressDialog.dismiss();

			String strResult = (String) msg.obj;
			String decodedStrResult = ZipStringDecoder.decode(strResult);

			ReceiptHolder receipt = XmlParsers.parseRoute(decodedStrResult);
			if (receipt == null)
			{
				if (activity.querying)
					new AlertDialog.Builder(activity).setTitle("")
							.setMessage("获取版本信息失败").setPositiveButton("", null).show();

				return;
			}

			if (!receipt.header.getCode().equals("0"))
			{
				if (activity.querying)
					DialogHelper.showDialog(activity.context, "", receipt.header.getMessage(), "", null,
							null, null);

				return;
			}

			if (receipt.contractRecord == null || !receipt.contractRecord.getBillingCycle().equals("Android"))
				return;

			String version = receipt.contractRecord.getEndDate();
			// This is a plain string comparison: "2.1" against "2.0" gives a positive result, so
			// the newer-version path runs, while equal strings stop here.
			if ((version != null) && (version.compareTo(DallaLioApp.getInstance().getFormattedVersion()) <= 0))
			{
				if (activity.querying)
					new AlertDialog.Builder(activity).setTitle("")
							.setMessage("已经是最新版本了").setPositiveButton("", null).show();

				return;
			}

			// a newer version exists: download when asked for, otherwise only show the hint
			if (receipt.contractRecord.getStartDate() != null)
				if (activity.querying)
				{
					DallaLioApp.getInstance();
					// The start date is stored in DallaLioApp.sessionId before the download starts
					// with the contract name.
					DallaLioApp.sessionId = receipt.contractRecord.getStartDate();
					activity.versionChecker.startDownload(receipt.contractRecord.getContractName());
				}
				else {
					activity.statusText.setVisibility(View.VISIBLE);
				}
			break;
		}
	}
}
