/*
 * Lists the registered bills, asks for each bill's details on its own thread, lets the user pick a
 * payment option or type an amount per row, and adds up the checked rows. onStart shows a blocking
 * progress dialog and starts loadTask. loadItems sizes itemInfos with one placeholder per bill and
 * starts one BillRequestTask per bill, passing the bill's index. updateItemViews then reads
 * billList.bills, itemViews and itemInfos at the same index, so the three lists must keep the same
 * order and length. refreshTotal and isInputValid both work from the rows in billContainer rather
 * than from these lists.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallalio.bill.Item;
import com.dallalio.commonviews.DialogHelper;

import java.util.ArrayList;

/**
 * “新账单添加”功能的主窗口。列出已登记的账单，逐条查询账单的详细信息，
 * 供用户选择缴费项目或输入金额，并计算所选项目的合计金额。
 */
public class BillNewMainActivity extends Activity {
	/**
	 * Set to this activity in onCreate and used as the owner of the error dialogs in showDetails.
	 */
	Context context;
	LayoutInflater inflater;

	private Button btnAddBill;
	private Button btnDelete;
	private Button btnQuery;
	Button btnNext;
	CheckBox checkAll;
	private TextView totalText;
	private Button btnPay;
	LinearLayout billContainer;
	LinearLayout footerLayout;

	/**
	 * 查询来的账单记录
	 */
	com.dallalio.response.ListWrapperJ billList;
	/**
	 * 每一条账单记录的视图对象，一条账单记录对应此数组中的一个元素
	 */
	ArrayList itemViews;
	/**
	 * 调查询账单接口查询账单列表时，放置账单具体信息，与billList中的账单顺序完全一致
	 */
	ArrayList itemInfos;

	/**
	 * Holds one entry per row and is read by row index in showDetails, where each shown entry is
	 * cast to NameHolder.
	 */
	ArrayList detailInfos;
	Handler bookHandler = new CheckResultHandler(this);
	Handler refreshHandler = new ResultHandler(this);
	/**
	 * Started on a new thread from onStart, so the bill list is fetched again each time the screen
	 * becomes visible.
	 */
	Runnable loadTask = new BillListRequestTask(this);
	Handler updateHandler = new ListUpdateHandler(this);

	/** 查询和显示对话框 **/
	ProgressDialog loadingDialog;

	/** 为每条已登记的账单启动查询线程 **/
	final void loadItems() {
		// Cleared before refilling so that no result from an earlier load stays at an index;
		// resetItemViews, called next, reads billList.bills for every itemViews index, so
		// itemViews must not be longer than the bill list.
		itemInfos.clear();
		resetItemViews();
		// Adding one placeholder per bill before any thread starts gives every index a slot,
		// whatever order the replies come back in.
		for (int i = 0; i < this.billList.bills.size(); i++) {
			itemInfos.add("");
		}

		for (int i = 0; i < this.billList.bills.size(); i++) {
 			String code = ((com.dallalio.bill.BillQuery) this.billList.bills.get(i))
					.getProductCode();
			String id = ((com.dallalio.bill.BillQuery) this.billList.bills.get(i))
					.getChannelId();
			// The index i links the reply to the same position in billList.bills, itemViews and
			// itemInfos.
			BillRequestTask btt = new BillRequestTask(this, code, id, i);
			// One plain thread per bill, all started at once: 10 bills start 10 threads together.
			new Thread(btt).start();
		}
	}

	/**
	 * 从账单信息刷新用户界面
	 * 
	 * @param billList
	 *            封装了的账单信息列表
	 */
	final void updateItemViews(final ArrayList billList) {
		// Returns early if called before loadItems has sized itemInfos.
		if (itemInfos == null || itemInfos.size() <= 0)
			return;

		// The loop runs over the size of the list passed in, but it indexes this.billList,
		// itemViews and itemInfos, so the list passed in must not be longer than any of them. Each
		// check box becomes visible but disabled, and it is enabled only in a branch below whose
		// reply passes.
		for (int i = 0; i < billList.size(); i++) {
			((CheckBox) ((View) this.itemViews.get(i))
					.findViewById(R.id.check_need_pay))
					.setOnCheckedChangeListener(new RefreshOnCheckListener(this));
			((CheckBox) ((View) this.itemViews.get(i))
					.findViewById(R.id.check_need_pay)).setVisibility(0);
			((CheckBox) ((View) this.itemViews.get(i))
					.findViewById(R.id.check_need_pay)).setEnabled(false);
			Spinner sp = ((Spinner) ((View) this.itemViews.get(i))
					.findViewById(R.id.spinner));
			EditText amountEdit = ((EditText) ((View) this.itemViews.get(i))
					.findViewById(R.id.texChunZhi));
			amountEdit.addTextChangedListener(new AmountTextWatcher(this));

			// The product code of the bill decides which reply type is read from itemInfos for
			// this row: FlowJson, ArrearsJson, ItemsJson, or ItemsJson in the last branch.
			if (((com.dallalio.bill.BillQuery) this.billList.bills.get(i))
					.getProductCode().endsWith("")) {
				com.dallalio.response.FlowJson fj = (com.dallalio.response.FlowJson) this.itemInfos
						.get(i);
				if (fj.header.getCode().equals("")) {
					((CheckBox) ((View) this.itemViews.get(i))
							.findViewById(R.id.check_need_pay))
							.setEnabled(true);

					// If the first tariff has no total amount, the row shows a field for typing an
					// amount instead of a spinner.
					if (fj.items.size() != 0 && ((com.dallalio.bill.TariffInfo) fj.items.get(0))
							.getTotalAmount() == null) {
						amountEdit.setVisibility(0);
					} else {
						sp.setVisibility(0);

						ArrayList itemList = new ArrayList();
						if (fj.items.size() != 0) {
							for (int j = 0; j < fj.items.size(); j++) {
								// Each option is total plus late fee minus balance, rounded up.
								// For example, total 52.3, late fee 1.5 and balance 10.0 give
								// ceil(43.8) = 44.0, which is listed as the string 44.0.
								double chunzhi = Math.ceil(Double
										.valueOf(((com.dallalio.bill.TariffInfo) fj.items
												.get(j)).getTotalAmount())
										+ Double.valueOf(((com.dallalio.bill.TariffInfo) fj.items
												.get(j)).getLateFee())
										- Double.valueOf(((com.dallalio.bill.TariffInfo) fj.items
												.get(j)).getBalance()));
								itemList.add(chunzhi + "");
							}
						}
						ArrayAdapter items = new ArrayAdapter(this,
								android.R.layout.simple_spinner_item, itemList);
						items
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						sp.setAdapter(items);
					}
				}
			} else if (((com.dallalio.bill.BillQuery) this.billList.bills.get(i))
					.getProductCode().equals("")) {
				com.dallalio.response.ArrearsJson aj = (com.dallalio.response.ArrearsJson) this.itemInfos
						.get(i);
				if (aj.header.getCode().equals("")) {
					ArrayList itemList = new ArrayList();
					if (aj.items.size() != 0) {
						for (int j = 0; j < aj.items.size(); j++) {
							// Null order entries are skipped, so the spinner lists only orders
							// that exist.
							if (aj.items.get(j) != null) {
								itemList.add(((com.dallalio.bill.PayOrder) aj.items
										.get(j)).getRemark()
										+ "");
							}
						}
					}

					// The check box is enabled only when at least one option was found, so a reply
					// with no usable orders leaves the row unselectable.
					if (itemList.size() > 0) {
						ArrayAdapter items = new ArrayAdapter(this,
								android.R.layout.simple_spinner_item, itemList);
						items
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						sp.setAdapter(items);

						((CheckBox) ((View) this.itemViews.get(i))
								.findViewById(R.id.check_need_pay))
								.setEnabled(true);
						sp.setVisibility(0);
					}
				}
			} else if (((com.dallalio.bill.BillQuery) this.billList.bills.get(i))
					.getProductCode().equals("")) {
				com.dallalio.response.ItemsJson vj = (com.dallalio.response.ItemsJson) this.itemInfos
						.get(i);
				ArrayList itemList = new ArrayList();
				for (int j = 0; j < vj.items.size(); j++) {
					// Only items with a matching key are listed as options.
					if (((Item) vj.items.get(j)).getItemKey().equals(""))
						itemList
								.add(((Item) vj.items.get(j)).getItemValue() + "");
				}
				if (itemList.size() != 0) {
					ArrayAdapter items = new ArrayAdapter(this,
							android.R.layout.simple_spinner_item, itemList);
					items
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					sp.setAdapter(items);
					sp.setVisibility(0);
					((CheckBox) ((View) this.itemViews.get(i))
							.findViewById(R.id.check_need_pay))
							.setEnabled(true);
				}
			} else {
				// Rows that match none of the earlier branches get a field for a typed amount, and
				// it is shown only when the reply header passes.
				if (((com.dallalio.response.ItemsJson) this.itemInfos.get(i)).header
						.getCode().equals("")) {
					((CheckBox) ((View) this.itemViews.get(i))
							.findViewById(R.id.check_need_pay))
							.setEnabled(true);
					amountEdit.setVisibility(0);
				}
			}
		}

	}

	final void refreshTotal() {
		// The total is worked out again from the views on every call rather than kept as a running
		// sum, so it follows the current check boxes and selections.
		double total = this.calculateTotal();
		this.totalText.setText(total + "");
	}

	/**
	 * Called before any reply arrives, to put every row back to its starting look with its labels
	 * taken from the bill at the same index.
	 */
	final void resetItemViews() {
		for (int i = 0; i < this.itemViews.size(); i++) {
			com.dallalio.bill.BillQuery bq = (com.dallalio.bill.BillQuery) this.billList.bills
					.get(i);
			CheckBox check = ((CheckBox) ((View) this.itemViews.get(i))
					.findViewById(R.id.check_need_pay));
			// The check box is set to INVISIBLE (4), so it still takes up space, while the
			// spinner, the amount field and the charge text below are set to GONE (8).
			check.setVisibility(4);
			Spinner sp = ((Spinner) ((View) this.itemViews.get(i))
					.findViewById(R.id.spinner));
			sp.setVisibility(8);
			EditText chunzhiEdit = ((EditText) ((View) this.itemViews.get(i))
					.findViewById(R.id.texChunZhi));
			chunzhiEdit.setVisibility(8);
			((TextView) ((View) this.itemViews.get(i)).findViewById(R.id.text_NO))
					.setText(bq.getProductCode());
			((TextView) ((View) this.itemViews.get(i)).findViewById(R.id.text_UID))
					.setText(bq.getChannelId());
			((TextView) ((View) this.itemViews.get(i)).findViewById(R.id.texCharge))
					.setVisibility(8);
		}
	}

	/**
	 * 把业务校验结果显示到界面，校验未通过时显示错误信息并弹出提示
	 */
	final void showDetails() {
		// Reads detailInfos by row index, so it must have at least as many entries as itemViews.
		for (int i = 0; i < this.itemViews.size(); i++) {
			Spinner sp = ((Spinner) ((View) this.itemViews.get(i))
					.findViewById(R.id.spinner));
			sp.setVisibility(8);
			EditText amountEdit = ((EditText) ((View) this.itemViews.get(i))
					.findViewById(R.id.texChunZhi));
			amountEdit.setVisibility(8);

			TextView amountText = (TextView) ((View) this.itemViews.get(i))
					.findViewById(R.id.texCharge);
			// A passing header clears the charge text. A failing header shows the server message
			// in black and also opens a dialog, so several failing rows open several dialogs.
			if (!this.detailInfos.get(i).toString().equals("")) {
				amountText.setVisibility(0);

				com.dallalio.response.NameHolder tj = (com.dallalio.response.NameHolder) detailInfos
						.get(i);
				if (tj.header.getCode().equals("")) {
					amountText.setText("");
				} else {
					amountText.setText(tj.header.getMessage());
					amountText.setTextColor(this.getResources().getColor(
							R.color.black));
					DialogHelper
							.showDialog(context, "", tj.header.getMessage(), "", null, null, null);
				}
			}
		}
	}

	/**
	 * 判断办理业务的输入数据是否正确。具体判断的条件如下：
	 * <ul>
	 * <li>至少办理了一个业务</li>
	 * <li>办理的业务的金额有数字</li>
	 * </ul>
	 * 
	 * @return 如果输入正确，则返回true；否则返回false
	 */
	final boolean isInputValid() {
		boolean isValid = true;
		double chunzhi = 0.0D;

		// Rows are taken from the children of billContainer, not from itemViews, and each child is
		// cast to LinearLayout.
		int count = this.billContainer
				.getChildCount();
		for (int i = 0; i < count; i++) {
			LinearLayout row = (LinearLayout) this.billContainer
					.getChildAt(i);
			CheckBox check = (CheckBox) row.findViewById(R.id.check_need_pay);
			Spinner pay = (Spinner) row.findViewById(R.id.spinner);
			EditText cz = (EditText) row.findViewById(R.id.texChunZhi);
			if (check.isChecked()) {
				if (pay.getVisibility() == 0) {
					String value = pay.getSelectedItem().toString();
					int end = value.indexOf("");
					value = value.substring(0, end);
					chunzhi += Double.valueOf(value).doubleValue();
				}
				// An empty, visible amount field in a checked row makes the result invalid, but
				// the loop still goes on to add the other rows.
				if (cz.getVisibility() == 0) {
					String value = cz.getText().toString();
					if (!value.equals("")) {
						chunzhi += Double.valueOf(value).doubleValue();
					} else {
						isValid = false;
					}
				}
			}

		}

		// A sum of zero fails even when every field is filled; for example, one checked row with 0
		// typed in returns false.
		if (chunzhi != 0) {
			return isValid;
		} else {
			return false;
		}
	}

	/**
	 * Walks the rows the same way as isInputValid, but an empty amount field adds nothing instead
	 * of making the input invalid.
	 */
	private double calculateTotal() {
		double chunzhi = 0.0D;
		int count = this.billContainer
				.getChildCount();
		for (int i = 0; i < count; i++) {
			LinearLayout row = (LinearLayout) this.billContainer
					.getChildAt(i);
			CheckBox check = (CheckBox) row.findViewById(R.id.check_need_pay);
			Spinner pay = (Spinner) row.findViewById(R.id.spinner);
			EditText cz = (EditText) row.findViewById(R.id.texChunZhi);
			if (check.isChecked()) {
				if (pay.getVisibility() == 0) {
					String value = pay.getSelectedItem().toString();
					int end = value.indexOf("");
					value = value.substring(0, end);
					chunzhi += Double.valueOf(value).doubleValue();
				}
				if (cz.getVisibility() == 0) {
					String value = cz.getText().toString();
					if (!value.equals("")) {
						chunzhi += Double.valueOf(value).doubleValue();
					}
				}
			}
		}
		return chunzhi;
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Only finds the views and sets the listeners; loading starts in onStart, so it runs again
		// whenever the screen becomes visible.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_new_main);

		this.context = this;
		this.inflater = LayoutInflater.from(this);
		itemViews = new ArrayList();

		this.btnAddBill = ((Button) findViewById(R.id.btnModifyBill));
		this.btnDelete = ((Button) findViewById(R.id.btnDelete));
		this.btnQuery = ((Button) findViewById(R.id.btnQuery));
		this.btnNext = ((Button) findViewById(R.id.btnNext));
		// Next is disabled at first, so it cannot be used until something enables it.
		this.btnNext.setEnabled(false);
		this.checkAll = ((CheckBox) findViewById(R.id.checkAll));
		this.totalText = ((TextView) findViewById(R.id.totalText));
		this.totalText.setText("");
		// The view with the id btnBack is stored as btnPay and closes the screen through
		// FinishClickListener2.
		this.btnPay = ((Button) findViewById(R.id.btnBack));
		this.billContainer = ((LinearLayout) findViewById(R.id.bill_container));
		this.footerLayout = ((LinearLayout) findViewById(R.id.footerLayout));
		// The footer is INVISIBLE (4) at first: it is hidden but still takes up its space.
		this.footerLayout.setVisibility(4);

		detailInfos = new ArrayList();

		btnPay.setOnClickListener(new FinishClickListener2(this));
	
		// btnDelete gets AddBillClickListener2, and btnAddBill, found by the id btnModifyBill,
		// gets ModifyBillClickListener.
		btnDelete.setOnClickListener(new AddBillClickListener2(this));
	
		btnAddBill.setOnClickListener(new ModifyBillClickListener(this));

		btnQuery.setOnClickListener(new ShowProgressClickListener(this));

		checkAll.setOnCheckedChangeListener(new SelectAllCheckListener(this));

		btnNext.setOnClickListener(new SaveClickListener(this));

	}

	@Override
	protected void onStart() {
		super.onStart();

		// The dialog is indeterminate and cannot be cancelled, and it is not dismissed in this
		// class; each start puts a new dialog in this field.
		this.loadingDialog = ProgressDialog.show(this, "", "", true, false);
		new Thread(loadTask).start();
	}
}
