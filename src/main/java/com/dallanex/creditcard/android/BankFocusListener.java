/*
 * Focus callback for the items on each tab's BankSelectorLayout. When an item gains focus, the
 * panel is synced to the current tab and a detail page is opened through the panel switcher:
 * showBank for a BankItem tag, showCard otherwise. It then records analytics and clears the
 * selection on the other pages. Losing focus does nothing.
 */
package com.dallanex.creditcard.android;

import android.view.View;

class BankFocusListener implements ClickCallback {
	final BankSelectPanel owner;
	BankFocusListener(BankSelectPanel politician) {
		owner = politician;
	}
	@Override
	public void onFocusChanged(View view, boolean hasFocus) {
		if (hasFocus) { 
			owner.syncCurrentTab(); 
			if (view.getTag() instanceof BankItem) {
				BankItem bi = (BankItem) view.getTag();  
				AppLog.log(BankSelectPanel.logTag, "" + bi.toString() + ""
						+ owner.currentInfo.getCardType() + "" + owner.currentInfo.getProductId());
				owner.panelSwitcher.showBank(owner, bi); 
				
				Analytics.recordEvent(owner.activity, LogTags.of(BankDetailPage.class), "", bi.getName()
						+ "" + owner.currentInfo.getPayType() + "");
			 } else {
				AppLog.log(BankSelectPanel.logTag, "");
				// Any tag that is not a BankItem is cast to BankCardInfo, so every item on the
				// card tab must carry a BankCardInfo tag.
				BankCardInfo bi = (BankCardInfo) view.getTag(); 
				owner.panelSwitcher.showCard(bi, owner); 
				Analytics.recordEvent(owner.activity, LogTags.of(BankDetailPage.class), "", bi.getName()
						+ "");
			}
			owner.resetOtherPages();  
		}
	}
	
}
