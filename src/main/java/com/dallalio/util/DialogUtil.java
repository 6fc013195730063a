package com.dallalio.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {

	/**
	 * build dialog with message and title
	 * @param context
	 * @param titleId
	 * @param messageId
	 * @return
	 */
	private static AlertDialog.Builder buildDialog(Context context,CharSequence titleId,CharSequence messageId){
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		builder.setMessage(messageId);
		// A null title leaves the dialog without a title. The message is always set.
		if(titleId!=null){
			builder.setTitle(titleId);
		}
		return builder;
	}

	/**
	 *
	 * @param context
	 * @param titleId
	 * @param messageId
	 * @param positiveButtonId
	 * @param positiveOnClickListener
	 * @param negativeButtonId
	 * @param negativeOnClickListener
	 */
	public static void showDialog(Context context,int titleId, int messageId,
								  int positiveButtonId,
								  DialogInterface.OnClickListener positiveOnClickListener, int negativeButtonId,
								  DialogInterface.OnClickListener negativeOnClickListener){
		// getText keeps any styling in the resource strings. An unknown id throws
		// Resources.NotFoundException.
		showDialog(context,context.getText(titleId), context.getText(messageId), context.getText(positiveButtonId), positiveOnClickListener, context.getText(negativeButtonId), negativeOnClickListener);
	}


	/**
	 *  alert dialog with positive and negative buttons
	 * @param titleId
	 * @param messageId
	 * @param positiveButtonId
	 * @param positiveOnClickListener  : event click confirm button
	 * @param negativeButtonId
	 * @param negativeOnClickListener : event click negative button
	 */

	public static void showDialog(Context context,CharSequence titleId, CharSequence messageId,
								  CharSequence positiveButtonId,
								  DialogInterface.OnClickListener positiveOnClickListener, CharSequence negativeButtonId,
								  DialogInterface.OnClickListener negativeOnClickListener) {
		// Both buttons are always added. A null listener just closes the dialog when its button is
		// pressed.
		AlertDialog.Builder builder=buildDialog(context, titleId, messageId);
		builder.setPositiveButton(positiveButtonId, positiveOnClickListener);
		builder.setNegativeButton(negativeButtonId, negativeOnClickListener);
		AlertDialog dialog= builder.create();
		dialog.show();
	}
}
