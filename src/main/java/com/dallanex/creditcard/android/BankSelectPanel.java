/*
 * Builds the tabbed bank chooser. buildView reads the activity's bankManager lists and creates one
 * BankTab per BankListInfo entry, with an extra card tab at index 0 when the user has saved cards.
 * It splits each tab's items into two lists and lays out a tab row above a content area that shows
 * one page at a time. Small listener classes handle item focus, tab clicks, the overflow button
 * and the bank dialog; they share this panel's package-visible fields, chiefly currentTab,
 * defaultTab and currentInfo, and hand picks to PanelSwitcher. buildView must run before
 * selectTabAt, submitBank or selectFirstTab, which read the tabs it creates.
 */
package com.dallanex.creditcard.android;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 网关银行表单布局类.<br>
 * 生成网关银行列表视图;
 */
public class BankSelectPanel {
	/**
	 * Shared with the listeners, which call showBank or showCard on it to replace the detail page.
	 */
	final PanelSwitcher panelSwitcher;
	DallanexActivity activity;
	private ClickCallback focusListener;
	/**
	 * Starts as the manager's bank list. buildTabs replaces it with a new list that has the card
	 * entry first, so a tab's tag, parsed as a number, always indexes this list.
	 */
	private ArrayList bankInfos;
	/**
	 * Holds one tab page at a time; switchToTab empties it and adds the chosen page.
	 */
	private LinearLayout contentLayout;
	/**平台网关日志标识.**/
	final static String logTag = null;
	/**
	 * BankTab objects in tab order; a tab's position here equals its index and its tag.
	 */
	private List tabs = new ArrayList();
	/**用户手机屏宽, 单位为px.**/
	protected int screenWidth;
	/**手机密度.**/
	protected float density;


	/**构造器,构造网关银行表单布局类.<br>
	 * @param activity 表单布局基于的UmpayActivity.
	 * @param switcher 支付各个具体信息视图切换器.
	 */
	public BankSelectPanel(DallanexActivity activity, PanelSwitcher switcher) {
		this.activity = activity;
		this.panelSwitcher = switcher;
		this.bankInfos = activity.bankManager.getBankInfos();
		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
	}

	/**
	 * Weight 1 makes the tabs share the row's leftover width equally. The text and underline get
	 * fixed ids so the highlight methods can find them again.
	 */
	private LinearLayout createTabLayout(String info) {
		LinearLayout tabLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams llparam = wrapContentParams();
		llparam.weight = 1;
		tabLayout.setLayoutParams(llparam);
		tabLayout.setOrientation(LinearLayout.VERTICAL);

		int padding = DensityUtil.dip2px(activity, 5);
		TextView tabTextView = new TextView(activity);
		LinearLayout.LayoutParams textparam = wrapContentParams();
		textparam.setMargins(0, padding, 0, padding);
		textparam.gravity = Gravity.CENTER;
		tabTextView.setTextColor(ColorRes.TAB_TEXT_NORMAL);
		tabTextView.setText(info);
		tabTextView.setTextSize(18);
		tabTextView.setLayoutParams(textparam);
		// These ids are unique within one tab, not across tabs, which is why highlightTab searches
		// inside the given tab view.
		tabTextView.setId(TAB_TEXT_ID);

		tabLayout.addView(tabTextView);

		ImageView bottomLine = new ImageView(activity);
		LinearLayout.LayoutParams lineparam = matchWidthParams();
		bottomLine.setBackgroundDrawable(activity.getResources().getDrawable(
				com.dallanex.creditcard.android.ResourceLookup.getResourceId(activity, "ump_select_bank_line_normal")));
		bottomLine.setLayoutParams(lineparam);
		bottomLine.setId(TAB_LINE_ID);

		tabLayout.addView(bottomLine);
		return tabLayout;
	}

	/**
	 * Tabs are matched by their string tag, so the view passed in only needs a matching tag, not
	 * to be the same object.
	 */
	private void switchToTab(View tabView) {
		for (Iterator it = tabs.iterator(); it.hasNext();) {
			BankTab btab = (BankTab) it.next();
			if (tabView.getTag().equals(btab.tabView.getTag())) {
				currentTab = btab;
				View tab = btab.tabView;
				highlightTab(tab);
				// Emptying contentLayout first keeps it at one page; adding a view that still has
				// a parent would throw.
				contentLayout.removeAllViews();
				contentLayout.addView(btab.pageView);
				// The tag is the tab's index as a string, such as "2", so parsing it gives the
				// position of the tab's BankListInfo in bankInfos.
				BankListInfo info = (BankListInfo) bankInfos.get(Integer
						.valueOf((String) currentTab.tabView.getTag()));
				Analytics.recordEvent(activity, LogTags.of(BankSelectPanel.class), "", info.getPayDesc()
						+ "" + info.getPayType() + ""); // 切换标签的
			} else {
				unhighlightTab(btab.tabView);
			}
		}

	}

	private final static int TAB_TEXT_ID = 0x00789452;
	private final static int TAB_LINE_ID = 0x00789453;

	private void buildTabRow(LinearLayout layout, View.OnClickListener listener) {
		LinearLayout tabRow = new LinearLayout(activity);

		LinearLayout.LayoutParams tabsparam = matchWidthParams();
		tabRow.setLayoutParams(tabsparam);
		tabRow.setOrientation(LinearLayout.HORIZONTAL);

		// pageViews is rebuilt from tabs here, so resetOtherPages works only on pages that exist
		// once buildView has run.
		pageViews = new BankSelectorLayout[tabs.size()];
		int index = 0;
		for (Iterator i = tabs.iterator(); i.hasNext();) {
			BankTab tab = (BankTab) i.next();
			tab.tabView.setOnClickListener(listener);
			pageViews[index++] = tab.pageView;
			// Only a page whose tab has overflow banks gets OtherButtonListener, which opens the
			// bank choice dialog for that tab.
			if (tab.rightBanks != null && tab.rightBanks.size() > 0) {
				pageViews[index - 1].setListener(createOtherButtonListener());
			}
			tabRow.addView(tab.tabView);
		}

		contentLayout = new LinearLayout(activity);

		LinearLayout.LayoutParams llparam = matchWidthParams();

		layout.setLayoutParams(llparam);
		layout.addView(tabRow);
		// Shows tab 0's page first. tabs is never empty here, because buildView calls this method
		// only when bankInfos has entries.
		BankSelectorLayout pageView = ((BankTab) tabs.get(0)).pageView;

		contentLayout.addView(pageView);
		layout.addView(contentLayout);
	}

	/**
	 * Puts the card entry first so it becomes tab 0, shifting every bank tab up by one. With three
	 * bank entries, the tags become "0" for the cards and "1" to "3" for the banks.
	 */
	private void buildTabs(LinearLayout layout, BankListInfo firstBank) {
		ArrayList panels = new ArrayList();
		panels.add(firstBank);
		panels.addAll(bankInfos);
		bankInfos = panels;
		currentInfo = (BankListInfo) bankInfos.get(0);
		for (int i = 0; i < bankInfos.size(); i++) {
			BankTab tab = new BankTab(this, i);
			tab.tabView = createTabLayout(((BankListInfo) bankInfos.get(i)).getPayDesc());
			tab.tabView.setTag("" + i);
			// Tabs after 0 hold banks. Tab 0 holds the user's cards and starts as both the default
			// and the current tab.
			if (i != 0) {
				tab.leftBanks = new ArrayList();
				tab.rightBanks = new ArrayList();
				splitBanks(((BankListInfo) bankInfos.get(i)).getBankList(), tab.leftBanks,
						tab.rightBanks);
				tab.pageView = new BankSelectorLayout((Context) activity, tab.leftBanks, tab.rightBanks, screenWidth,
						focusListener);
			} else {
				defaultTab = tab;
				currentTab = tab;
				tab.leftCards = new ArrayList();
				tab.rightCards = new ArrayList();
				splitCards(((BankListInfo) bankInfos.get(i)).getCardList(), tab.leftCards,
						tab.rightCards, false);
				tab.pageView = new BankSelectorLayout(activity, tab.leftCards, tab.rightCards,
						screenWidth, focusListener);
			}
			tabs.add(tab);
		}
	}

	/**
	 * With more than 8 banks, the first 7 stay on the page and the rest go to part2, so 10 banks
	 * split into 7 and 3. With 8 or fewer, all go to part1 and part2 stays empty. A null source
	 * leaves both lists untouched.
	 */
	private void splitBanks(ArrayList source, ArrayList part1, ArrayList part2) {
		if (source != null) {
			part1.clear();
			part2.clear();
			if (source.size() > 8) {
				for (int j = 0; j < source.size(); j++) {
					if (j < 7) {
						part1.add(source.get(j));
					} else {
						part2.add(source.get(j));
					}
				}
			} else {
				for (Iterator it = source.iterator(); it.hasNext();) {
					BankItem bi = (BankItem) it.next();
					part1.add(bi);
				}
			}
		}
	}

	/**
	 * With more than 8 cards, the first 8 go to part1 and the rest to part2, so 10 split into 8
	 * and 2. With 8 or fewer, a membership test on each lowercased card code decides its list. A
	 * null source leaves both lists untouched.
	 */
	private void splitCards(ArrayList source, ArrayList part1, ArrayList part2, boolean separated) {
		if (source != null) {
			part1.clear();
			part2.clear();
			if (source.size() > 8) {
				for (int j = 0; j < source.size(); j++) {
					if (j < 8) {
						part1.add(source.get(j));
					} else {
						part2.add(source.get(j));
					}
				}
			} else {
				for (Iterator it = source.iterator(); it.hasNext();) {
					BankCardInfo ci = (BankCardInfo) it.next();
					if (""
							.contains(ci.getCode().toLowerCase())) {
						part1.add(ci);
					} else {
						part2.add(ci);
					}
				}
			}
		}
	}

	/**
	 * Builds a bank-only tab for bankInfos[index], used when there is no card tab. Index 0 becomes
	 * both the default and the current tab.
	 */
	private void addTab(int index) {
		BankTab tab = new BankTab(this, index);
		tab.tabView = createTabLayout(((BankListInfo) bankInfos.get(index)).getPayDesc());
		tab.tabView.setTag("" + index);
		tab.leftBanks = new ArrayList();
		tab.rightBanks = new ArrayList();
		splitBanks(((BankListInfo) bankInfos.get(index)).getBankList(), tab.leftBanks, tab.rightBanks);
		tab.pageView = new BankSelectorLayout((Context) activity, tab.leftBanks, tab.rightBanks, screenWidth,
				focusListener);
		if (index == 0) {
			defaultTab = tab;
			currentTab = tab;
		}
		tabs.add(tab);
	}

	/**
	 * Marks a tab as selected by switching its text color and underline drawable; unhighlightTab
	 * reverses both.
	 */
	private void highlightTab(View tab) {
		TextView textView = (TextView) tab.findViewById(TAB_TEXT_ID);
		ImageView bottomLine = (ImageView) tab.findViewById(TAB_LINE_ID);
		if (textView != null & bottomLine != null) {
			textView.setTextColor(ColorRes.TAB_TEXT_FOCUS);
			bottomLine.setBackgroundDrawable(activity.getResources()
					.getDrawable(com.dallanex.creditcard.android.ResourceLookup.getResourceId(activity,"ump_select_bank_line_focal")));

		}

	}

	private void unhighlightTab(View tab) {
		TextView textView = (TextView) tab.findViewById(TAB_TEXT_ID);
		ImageView bottomLine = (ImageView) tab.findViewById(TAB_LINE_ID);
		if (textView != null & bottomLine != null) {
			textView.setTextColor(ColorRes.TAB_TEXT_NORMAL);
			bottomLine.setBackgroundDrawable(activity.getResources()
					.getDrawable(com.dallanex.creditcard.android.ResourceLookup.getResourceId(activity,"ump_select_bank_line_normal")));
		}

	}

	/**使用ArrayList类型初始化用户银行卡信息.**/
	private BankListInfo buildDefaultInfo() {

		BankListInfo bankInfo = new BankListInfo();
		bankInfo.setPayDesc("");
		bankInfo.setPayType("");
		ArrayList cardInfo = activity.bankManager.getCardInfos();
		bankInfo.setCardList(cardInfo);
		// Returning null when there are no cards makes buildView skip the card tab entirely.
		if (cardInfo == null || cardInfo.size() == 0) {
			return null;
		} else {
			return bankInfo;
		}
	}

	/**
	 * Must run before any tab is built, since each BankSelectorLayout receives focusListener at
	 * construction; buildView calls it first.
	 */
	private void createFocusListener() {
		focusListener = new BankFocusListener(this);
	}

	/**
	 * defaultTab is the tab that the dialog and submitBank act on; currentTab is the tab last
	 * switched to. syncCurrentTab copies currentTab into defaultTab.
	 */
	public BankTab defaultTab;
	/**
	 * BankListInfo of defaultTab, which the listeners read for pay type, card type and product id.
	 */
	public BankListInfo currentInfo;
	BankTab currentTab;
	private BankSelectorLayout[] pageViews;

	/**
	 * Listeners call this before acting so that defaultTab and currentInfo match the visible tab;
	 * it relies on the tag being the index string.
	 */
	final void syncCurrentTab() {
		defaultTab = currentTab;
		currentInfo = (BankListInfo) bankInfos
				.get(Integer.valueOf((String) defaultTab.tabView.getTag()));
	}

	/**
	 * Clears the selection on every page except the default tab's page, and sets the default
	 * page's selectedIndex to 0 each time it clears one. Does nothing until buildTabRow has filled
	 * pageViews.
	 */
	final void resetOtherPages() {
		BankSelectorLayout[] pages = this.pageViews;
		if (pages != null && defaultTab != null) {
			for (BankSelectorLayout layout : pages) {
				if (!layout.equals(defaultTab.pageView)) {
					layout.clearSelection();
					defaultTab.pageView.selectedIndex = 0;
				}
			}
		}

	}

	private ClickCallback createOtherButtonListener() {
		return new OtherButtonListener(this);
	}

	private View.OnClickListener createTabClickListener() {
		return new TabClickListener(this);
	}

	/**
	 * Creates the focus listener first, then builds either bank-only tabs or card-plus-bank tabs.
	 * With a null or empty bank list it only logs a warning and returns an empty layout, and tabs
	 * stays empty.
	 */
	public View buildView() {
		createFocusListener();
		LinearLayout layout = new LinearLayout(activity);
		LinearLayout.LayoutParams llparam = matchWidthParams();
		layout.setLayoutParams(llparam);
		layout.setOrientation(LinearLayout.VERTICAL);

		BankListInfo firstBank = buildDefaultInfo();
		if (bankInfos == null || bankInfos.size() == 0) {
			AppLog.warn(logTag, "返回银行列表为空");
		} else {
			// No saved cards: the tabs map one to one onto bankInfos.
			if (firstBank == null) {
				AppLog.log(logTag, "");
				currentInfo = (BankListInfo) bankInfos.get(0);
				for (int i = 0; i < bankInfos.size(); i++) {
					addTab(i);
				}

			} else {
				buildTabs(layout, firstBank);
			}
			buildTabRow(layout, createTabClickListener());
		}

		return layout;
	}

	/**
	 * tabIndex must lie within tabs; with an empty tabs list, ArrayList.get throws.
	 */
	public void selectTabAt(int tabIndex) {

		switchToTab(((BankTab) tabs.get(tabIndex)).tabView);
	}

	/**
	 * Lists tab.rightBanks by name in a single-choice dialog, checking the entry at defaultTab's
	 * selectedIndex. The positive button calls cancel, not dismiss, so BankCancelListener runs for
	 * it too.
	 */
	public void showBankChoiceDialog(BankTab tab, final View otherButton) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("");
		builder.setOnCancelListener(new BankCancelListener(this));
		final ArrayList items = tab.rightBanks;
		String[] itemStr = new String[items.size()];
		for (int i = 0; i < items.size(); i++) {
			itemStr[i] = ((BankItem) items.get(i)).getName();
		}
		int selectedIndex = defaultTab.pageView.selectedIndex;
		builder.setPositiveButton("确定", new DialogCancelClickListener(this));
		builder.setSingleChoiceItems(itemStr, selectedIndex, new BankChoiceClickListener(this, items, otherButton));
		builder.create().show();
	}

	/**
	 * 跳转到某标签页对应的支付方式，并提交提交支付信息
	 *
	 * @param bankCode 银行代码
	 * @param request 提交支付信息
	 * @param hasCard 是否有银行卡
	 * @param cardNo 银行卡号
	 */
	public void submitBank(String bankCode, PayRequestInfo request, boolean hasCard, String cardNo) {
		// Switches to the default tab first, then selects the bank by code and opens its detail
		// page, so currentPage is that new page when the request and card fields are set.
		selectTabAt(defaultTab.index);
		BankSelectorLayout pageView = defaultTab.pageView;
		BankItem bank = pageView.selectByCode(bankCode);
		panelSwitcher.showBank(BankSelectPanel.this, bank);
		panelSwitcher.currentPage.setRequest(request);
		panelSwitcher.currentPage.bankName = cardNo;
		panelSwitcher.currentPage.hasCard = hasCard;
	}

	/**
	 * Only highlights tab 0 and selects its first button; unlike switchToTab, it leaves currentTab
	 * and contentLayout as they are.
	 */
	public void selectFirstTab() {
		BankSelectorLayout pageView = ((BankTab) tabs.get(0)).pageView;
		highlightTab(((BankTab) tabs.get(0)).tabView);
		pageView.selectButton(0);
	}

	public LinearLayout.LayoutParams wrapContentParams() {
		return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public LinearLayout.LayoutParams matchWidthParams() {
		return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
