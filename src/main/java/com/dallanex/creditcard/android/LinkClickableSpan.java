/*
 * ClickableSpan that forwards clicks on the linked text to a View.OnClickListener and paints the
 * link in ColorRes.LINK_TEXT. super.updateDrawState runs first, so the default underline stays
 * while the color is replaced.
 */
package com.dallanex.creditcard.android;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** 文本点击链接监听对象. */
class LinkClickableSpan extends ClickableSpan {
	final View.OnClickListener clickListener;
	final BankFormView owner;
	LinkClickableSpan(BankFormView politician , View.OnClickListener l) {
		owner = politician;
		clickListener = l;
	}

	@Override
	public void onClick(View widget) {
		clickListener.onClick(widget);
	}

	@Override
	public void updateDrawState(TextPaint p) {
		super.updateDrawState(p);
		p.setColor(ColorRes.LINK_TEXT);
	}
}
