/*
 * Swaps the detail area of the pay screen. showBank and showCard each build a new BankDetailPage,
 * store it as currentPage, and put its view into container in place of the previous one. showBank
 * also stores the bank in selectedBank, which BankChoiceClickListener compares against to avoid
 * reopening the same bank.
 */
package com.dallanex.creditcard.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** 支付不同页面切换器.**/
public class PanelSwitcher {
	public BankDetailPage currentPage;
	/**最近显示的银行.**/
	public BankItem selectedBank;
	public View contentView;	
	private DallanexActivity activity;
	/** 不同视图切换的视图容器,主要在支付页面拥有,如可以切换银行支付和银行卡支付.**/
	public ViewGroup container; 
	public PanelSwitcher(ViewGroup container , DallanexActivity activity) {
		this.container = container;
		this.activity = activity;
	}
	
	/**
	 * Removes only the view this switcher last added, so other children of container stay;
	 * container must be non-null whenever a page is shown.
	 */
	private void showView(LinearLayout view) {  
		if(container != null && contentView != null) {
			   AppLog.log("");
			   container.removeView(contentView);
		}
		contentView = view;
		container.addView(contentView);
	}
	
	/** 显示银行卡信息.
	 * @param card 显示银行卡的信息.
	 * @param parent 支付信息的银行列表.
	 * @return BankDetailPage 支付信息界面.
	 */
	public BankDetailPage showCard(BankCardInfo card, BankSelectPanel parent) {
		
		// showCard leaves selectedBank unchanged, so it still holds the last bank shown.
		currentPage = new BankDetailPage(activity, card, parent);
		LinearLayout view = currentPage.getView(); 
		showView(view); 
		AppLog.log("" + card.toString());
		return currentPage;
	}

	/** 显示与BankItem表示相匹配的银行信息.
	 * @param parent 银行列表.
	 * @param bank BankItem 需要跳转到的银行信息.
	 * @return BankDetailPage
	 */
	public BankDetailPage showBank(BankSelectPanel parent, BankItem bank) {
		selectedBank = bank;  
		currentPage = new BankDetailPage(activity, parent, bank);
		showView(currentPage.getView());		
		AppLog.log("" + bank.toString());
		return currentPage;
	}
	
}
