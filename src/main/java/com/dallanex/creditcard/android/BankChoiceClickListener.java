/*
 * Handles a tap on one entry of the single-choice bank dialog. It syncs the panel to its current
 * tab, records the choice with the tab's pay type, and dismisses the dialog. It then clears the
 * default page's selection and the other pages and marks the anchor button as checked. Finally it
 * shows the chosen bank unless that bank is already the one on display.
 */
package com.dallanex.creditcard.android;

import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;

class BankChoiceClickListener implements DialogInterface.OnClickListener {
	final BankSelectPanel owner;
	final ArrayList items;
	final View anchorView; 
	BankChoiceClickListener(BankSelectPanel politician , ArrayList panels,final View button) {
		owner = politician; 
		items = panels;
		anchorView = button;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.syncCurrentTab();
		BankItem bank = (BankItem) items.get(which);
		Analytics.recordEvent(owner.activity, LogTags.of(BankDetailPage.class), "", 
				AnalyticsFormatter.format(bank.getName(), owner.currentInfo.getPayType()));
		dialog.dismiss();
		BankSelectorLayout layout = owner.defaultTab.pageView;
		layout.clearSelection();
		owner.resetOtherPages();
		((BankButton) anchorView).setImageDrawable(owner.activity.getResources().getDrawable(
				ResourceLookup.getResourceId(owner.activity, "ump_select_back_checked_on")));
		// Skipping an equal bank avoids building a new detail page when the bank already shown is
		// tapped again.
		if (!bank.equals(owner.panelSwitcher.selectedBank))
			owner.panelSwitcher.showBank(owner, bank);
		// Written last because resetOtherPages can set this page's selectedIndex to 0.
		// showBankChoiceDialog reads it as the initially checked entry, so the dialog reopens on
		// this choice.
		layout.selectedIndex = which;		
	}
	
}
