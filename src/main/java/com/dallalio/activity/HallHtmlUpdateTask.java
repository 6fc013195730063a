/*
 * Renders an HTML string into the hall screen's content text view. It touches views, so it has to
 * run on the UI thread.
 */
package com.dallalio.activity;

import android.text.Html;
import android.text.method.ScrollingMovementMethod;

class HallHtmlUpdateTask implements Runnable {

	private final HallActivity activity;
	private final String html;
	
	HallHtmlUpdateTask(HallActivity act, String string){
		this.activity = act;
		this.html = string;
	}
	
	@Override
	public void run() {
		// Scrolling movement lets the text view scroll content that is taller than its bounds.
		activity.contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
		// The raw markup is kept on the activity, and only the parsed form goes to the view.
		activity.htmlText = html;
		activity.contentView.setText(Html.fromHtml(activity.htmlText));
	}

}
