/*
 * An Android activity that queries several saved bills at once, shows each bill's outcome in a
 * list and lets the user pay the selected ones. onCreate copies the cached BillQuery objects,
 * shows a progress dialog, posts queryTask to uiHandler and calls queryBills, which records a
 * pending entry in queryResults and starts one QueryTask thread per selected bill. applyResults
 * turns those entries into display fields on each BillQuery, and checkPayable, showDetailDialog
 * and payAll then drive payment through PayTask threads. On each BillQuery, pageIndex marks it as
 * selected (1) or not (0), pageSize holds a status (-1 failed, 1 answered, 3 paying) and enabled
 * marks it as payable. startQuery and showRetryDialog restart the query with the same reset steps
 * as onCreate.
 */
package com.dallalio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dallalio.bill.BillQuery;
import com.dallalio.bill.Item;
import com.dallalio.bill.PayOrder;
import com.dallalio.bill.TariffInfo;
import com.dallalio.response.ArrearsJson;
import com.dallalio.response.FlowJson;
import com.dallalio.response.ItemsJson;
import com.dallalio.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//一键账单
public class BillYiJianMainActivity extends Activity {
	
	private ListView billList;
	
	BillListAdapter2 billAdapter;
	TextView countdownText;
	View retryView;
	/**
	 * Set by finish and cleared in onCreate, so it is true only while the activity is closing.
	 */
	boolean exiting = false;
	/**
	 * Reset to 30 by onCreate, startQuery and showRetryDialog; showRetryDialog also shows it in
	 * countdownText.
	 */
	int countdown = 30;
	CheckBox selectAllBox;
	Button payButton;
	private TextView totalText;
	private LinearLayout totalLayout;
	private Button detailButton;
	Context context;
	Handler uiHandler = new BillMainHandler(this);
	private BillPaymentManager payReceiver;
	/**
	 * Raw list handed to BillListAdapter2 in onCreate; nothing in this class adds to it.
	 */
	ArrayList billViews = new ArrayList();
	ProgressDialog progressDialog;
	/**
	 * One map per bill in the current query: "pos" is the bill's index in bills as an Integer, and
	 * "value" starts as the string "1", is "0" after a failed query, and otherwise holds the
	 * response object that applyResults casts by product code.
	 */
	ArrayList<HashMap<String, Object>> queryResults;
	/**
	 * Indices in this list are the "pos" values in queryResults and the index handed to each
	 * QueryTask and PayTask, so its order must not change while threads run.
	 */
	ArrayList<BillQuery> bills = new ArrayList<BillQuery>();
	/**
	 * Read by toggleSelectAll: true selects every enabled bill and false clears them; onCreate
	 * also uses it for the checkbox's starting state.
	 */
	boolean selectAllFlag = true;
	/**
	 * Cleared by payAll whenever a payment starts; confirmExit asks before leaving while it is
	 * false.
	 */
	boolean allPaid = true;
	Dialog detailDialog;
	Runnable refreshTask = new QueryAllRunnable(this);
	int queryCount = 0;
	AlertDialog retryDialog;
	Runnable queryTask = new QueryRunnable(this);
	Runnable stopTask = new RefreshRunnable(this);
	/**
	 * Maps a bill index back to its entry in queryResults by linear search, returning -1 when that
	 * bill is not in the current query; with bills 0 and 3 selected, pos 3 gives 1 and pos 2 gives
	 * -1.
	 */
	int indexOfPos(int pos) {
		for (int i = 0; i < queryResults.size(); i++) {
			if (((Integer) ((HashMap) queryResults.get(i)).get("pos")).intValue() == pos)
				return i;
		}
		return -1;
	}
	Runnable countdownTask = new CountdownRunnable(this);
	/**
	 * Picks the name from whichever item key contains "用户名称", "户名" or "姓名"; there is no break, so
	 * the last matching item wins.
	 */
	private String maskUserName(List itemList) {
		String userName = "";
		for (int i = 0; i < itemList.size(); i++) {
			if (((Item) itemList.get(i)).getItemKey().contains("用户名称"))
				userName = ((Item) itemList.get(i)).getItemValue();
			else if (((Item) itemList.get(i)).getItemKey().contains("户名"))
				userName = ((Item) itemList.get(i)).getItemValue();
			else if (((Item) itemList.get(i)).getItemKey().contains("姓名"))
				userName = ((Item) itemList.get(i)).getItemValue();
		}
		// An empty name skips masking and returns "", which leaves the bill's message blank.
		if (userName.length() > 0) {
			// Everything after the first character is masked, one '*' per character; for "ABC",
			// orgName is "BC" and becomes "**".
			String orgName = userName.substring(1, userName.length());
			if (orgName != null) {
				String newName = "";
				for (int k = 0; k < orgName.length(); k++)
					newName = (new StringBuilder(String.valueOf(newName)))
							.append("*").toString();

				// The label prefix is added only after masking, so "ABC" comes back as the prefix
				// followed by "A**".
				userName = "\u6237\u540D\uFF1A"
						+ userName.replace(orgName, newName);
			}
		}
		return userName;
	}

	
	/**
	 * Restarts a query from the retry dialog, with the same progress, counter and countdown resets
	 * that onCreate performs.
	 */
	final void startQuery() {
		// retryView is reused by every retry dialog, and Android throws if a view that still has a
		// parent is added again, so it is detached here before showRetryDialog sets it a second
		// time.
		if (retryDialog != null) {
			retryDialog.dismiss();
			((ViewGroup) retryView.getParent()).removeAllViews();
		}
		// The last two arguments make the progress dialog indeterminate and not cancelable.
		progressDialog = ProgressDialog.show(this, "\u67E5\u8BE2\u4E2D...",
				"\u8BF7\u7B49\u5F85...", true, false);
		queryCount = 0;
		countdown = 30;
		// queryTask is posted before queryBills starts the worker threads, so it runs on the
		// handler's thread after this method returns.
		uiHandler.post(queryTask);
		queryBills();
	}
	Handler payHandler = new PayHandler(this);
	Handler dialogHandler = new DialogHandler(this);

	/**
	 * Builds a non-cancelable dialog with retry and cancel buttons around the shared retryView,
	 * and starts countdownTask one second later.
	 */
	final void showRetryDialog() {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				this);
		builder.setTitle("\u67E5\u8BE2\u5931\u8D25\uFF0C\u53EF\u80FD\u539F\u56E0\uFF1A");
		builder.setMessage("1:\u7F51\u7EDC\u4E0D\u7A33\u5B9A\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\n\n 2:\u7CFB\u7EDF\u7E41\u5FD9\uFF0C\u7A0D\u540E\u518D\u8BD5");
		builder.setPositiveButton(
				"\u7ACB\u5373\u91CD\u8BD5",
				new RetryListener(this));
		builder.setNegativeButton(
				"\u53D6\u6D88\u91CD\u8BD5",
				new CancelRetryListener(this));
		builder.setView(retryView);
		// The countdown is reset and drawn before the dialog appears, so the view never shows a
		// value left over from an earlier retry.
		countdown = 30;
		countdownText.setText((new StringBuilder(String.valueOf(countdown)))
				.toString());
		retryDialog = builder.create();
		retryDialog.show();
		// Made non-cancelable after show, so the back key cannot dismiss it and the user must
		// press one of the two buttons.
		retryDialog.setCancelable(false);
		uiHandler
				.postDelayed(countdownTask, 1000L);
	}

	/**
	 * Applies selectAllFlag only to enabled bills; bills that failed or cannot be paid keep their
	 * current pageIndex.
	 */
	final void toggleSelectAll() {
		if (selectAllFlag) {
			for (int i = 0; i < bills.size(); i++) {
				if (((BillQuery) bills.get(i)).isEnabled())
					((BillQuery) bills.get(i)).setPageIndex(1);
			}

		} else {
			for (int j = 0; j < bills.size(); j++) {
				if (((BillQuery) bills.get(j)).isEnabled())
					((BillQuery) bills.get(j)).setPageIndex(0);
			}

		}
		if (billAdapter != null)
			billAdapter.notifyDataSetChanged();
	}

	/**
	 * Sums the chosen amounts of all selected bills, writes the total with the unit suffix into
	 * totalText and makes the total row visible as a side effect.
	 */
	final float calculateTotal() {
		// 0 is View.VISIBLE; onCreate starts this layout as INVISIBLE until a total is first
		// computed.
		totalLayout.setVisibility(0);
		float total = 0.0F;
		for (int i = 0; i < bills.size(); i++) {
			// Only a selected bill with a chosen amount counts; enabled is not checked here,
			// unlike checkPayable.
			if (((BillQuery) bills.get(i)).getPageIndex() != 1
					|| ((BillQuery) bills.get(i)).getSelectedItem() == null)
				continue;
			String selected = ((BillQuery) bills.get(i)).getSelectedItem();
			// The unit suffix is taken to be the last character, so "10.0" plus the suffix and
			// "5.5" add up to 15.5; text that still isn't numeric makes Float.valueOf throw
			// NumberFormatException.
			if (selected.contains("\u5143"))
				selected = selected.substring(0, selected.length() - 1);
			total += Float.valueOf(selected).floatValue();
		}

		totalText.setText((new StringBuilder(String.valueOf(String
				.valueOf(total)))).append("\u5143").toString());
		return total;
	}

	/**
	 * True as soon as one entry's value is neither "0" nor "1", which is the case once a response
	 * object has been stored for that bill.
	 */
	final boolean hasOtherValue() {
		boolean result = false;
		for (int i = 0; i < queryResults.size(); i++) {
			String resultType = ((HashMap) queryResults.get(i)).get("value")
					.toString();
			if (resultType.equals("0") || resultType.equals("1"))
				continue;
			result = true;
			break;
		}

		return result;
	}

	/**
	 * Returns false as soon as any entry still holds the starting "1" marker, and true when no
	 * entry does, including when queryResults is empty.
	 */
	final boolean noneSucceeded() {
		boolean result = true;
		for (int i = 0; i < queryResults.size(); i++) {
			String resultType = ((HashMap) queryResults.get(i)).get("value")
					.toString();
			if (!resultType.equals("1"))
				continue;
			result = false;
			break;
		}

		return result;
	}

	/**
	 * Rebuilds queryResults from the selected bills, then starts one worker thread per selected
	 * bill.
	 */
	private void queryBills() {
		if (queryResults == null)
			queryResults = new ArrayList();
		queryResults.clear();
		for (int i = 0; i < bills.size(); i++) {
			if (((BillQuery) bills.get(i)).getPageIndex() == 1) {
				HashMap item = new HashMap();
				item.put("pos", Integer.valueOf(i));
				// Every entry starts as "1" so that hasOtherValue and noneSucceeded can tell an
				// untouched entry from a filled one.
				item.put("value", "1");
				queryResults.add(item);
			}
		}

		// With nothing selected no thread is started; the progress dialog is closed and an alert
		// is shown instead.
		if (queryResults.size() == 0) {
			if (progressDialog != null)
				progressDialog.dismiss();
			(new android.app.AlertDialog.Builder(this))
					.setTitle("\u63D0\u793A")
					.setMessage(
							"\u8BF7\u9009\u62E9\u9700\u67E5\u8BE2\u7684\u4E1A\u52A1")
					.setPositiveButton("\u786E\u5B9A", null).show();
			return;
		}
		// A shared static timeout, set before any QueryTask starts so that each thread sees the
		// same value.
		DallaLioApp.timeoutMillis = 15000;
		// Threads start only after every entry exists, so a worker can always find its own "pos"
		// through indexOfPos.
		for (int i = 0; i < bills.size(); i++) {
			if (((BillQuery) bills.get(i)).getPageIndex() == 1) {
				String productCode = ((BillQuery) bills.get(i))
						.getProductCode();
				String channelId = ((BillQuery) bills.get(i)).getChannelId();
				Logger.info((new StringBuilder("查询账单： \u4E1A\u52A1\u7C7B\u578B = "))
						.append(productCode).append(" ,\u67E5\u8BE2\u53F7\u7801 = ")
						.append(channelId).toString());
				// The bill index i is passed along so the result can be matched to the entry whose
				// "pos" is i.
				QueryTask t = new QueryTask(this,
						channelId, productCode, i);
				(new Thread(t)).start();
			}
		}

		return;
	}

	/**
	 * Walks queryResults and writes each answer into its BillQuery's status, labels, remark and
	 * amount choices, then refreshes the adapter.
	 */
	final void applyResults() {
		// Every bill starts disabled, so only bills whose response parses as a success below
		// become payable again.
		for (int i = 0; i < bills.size(); i++)
			((BillQuery) bills.get(i)).setEnabled(false);

		for (int i = 0; i < queryResults.size(); i++) {
			HashMap item = (HashMap) queryResults.get(i);
			int pos = ((Integer) item.get("pos")).intValue();
			// A "1" entry that is still untouched is skipped and its bill stays disabled; a "0"
			// entry always gets pageSize -1.
			if (item.get("value").toString().equals("0")
					|| item.get("value").toString().equals("1")) {
				if (item.get("value").toString().equals("0")) {
					((BillQuery) bills.get(pos)).setPageSize(-1);
					Log
							.i("QYD",
									(new StringBuilder(
											"query failed,timeout or net error:  busitype = "))
											.append(
													((BillQuery) bills
															.get(pos))
															.resolveDisplayName())
											.append(" businumber = ").append(
													((BillQuery) bills
															.get(pos))
															.getChannelId())
											.toString());
					String busiType = ((BillQuery) bills.get(pos))
							.getProductCode();
					// For these three product codes a failed query changes nothing beyond pageSize
					// -1 and the earlier disable; other codes are also deselected and given
					// placeholder labels and a remark.
					if (busiType.contains("E01") || busiType.contains("W01")
							|| busiType.contains("G01"))
						continue;
					((BillQuery) bills.get(pos)).setPageSize(-1);
					((BillQuery) bills.get(pos)).setEnabled(false);
					((BillQuery) bills.get(pos)).setPageIndex(0);
					((BillQuery) bills.get(pos)).setMobileNo("\u6B20\u8D39:");
					((BillQuery) bills.get(pos)).setAddress("\u672A\u77E5");
					((BillQuery) bills.get(pos))
							.setRemark("\u67E5\u8BE2\u8D85\u65F6\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5");
				}
				continue;
			}
			((BillQuery) bills.get(pos)).setEnabled(true);
			((BillQuery) bills.get(pos)).setPageSize(1);

			// The response class is chosen by product code: E01001 and W01001 match on the end of
			// the code, G01001 must match the whole code, and any other code is read as an
			// ItemsJson.
			if (((BillQuery) bills.get(pos)).getProductCode().endsWith("E01001")) {
				FlowJson info = (FlowJson) item.get("value");
				((BillQuery) bills.get(pos)).setPayload(info);

				// A header code other than "0" marks a failure; the bill is deselected and the
				// header message becomes its remark.
				if (!((FlowJson) info).header.getCode().equals("0")) {
					((BillQuery) bills.get(pos)).setPageSize(-1);
					((BillQuery) bills.get(pos)).setEnabled(false);
					((BillQuery) bills.get(pos)).setPageIndex(0);
					((BillQuery) bills.get(pos)).setMobileNo("\u6B20\u8D39:");
					((BillQuery) bills.get(pos)).setAddress("\u672A\u77E5");
					((BillQuery) bills.get(pos)).setRemark(((FlowJson) info).header.getMessage());
				}
				else {
					((BillQuery) bills.get(pos)).setPageSize(1);
					ArrayList tempItems = new ArrayList();
					// The user name for masking comes from the first group, which is read as a
					// list of Item.
					if (((FlowJson) info).groups != null
							&& ((FlowJson) info).groups.size() > 0)
						((BillQuery) bills.get(pos)).setMessage(maskUserName((List) ((FlowJson) info).groups
										.get(0)));
					if (((FlowJson) info).items != null
							&& ((FlowJson) info).items.size() > 0) {
						boolean balance = false;
						double total = 0.0;
						String temp = "";
						// Only tariffs whose bill date is not "0" count toward the amount owed,
						// and the amount is read from getAmountDue. For example, two such
						// tariffs with 10 and 5.5 give a total of 15.5 and a remark with one
						// "date:amount ;  " pair per tariff.
						for (int j = 0; j < ((FlowJson) info).items.size(); j++) {
							if (!((TariffInfo) ((FlowJson) info).items.get(j)).getBillDate().equals("0")) {
								total += Double.valueOf(((TariffInfo) ((FlowJson) info).items.get(j)).getAmountDue()).doubleValue();
								temp = (new StringBuilder(String.valueOf(temp))).append(((TariffInfo) ((FlowJson) info).items.get(j)).getBillDate()).append(":").append(((TariffInfo) ((FlowJson) info).items.get(j)).getAmountDue()).append(" ;  ").toString();
								balance = true;
							}
						}

						// With no owed tariff, the first tariff's account balance is shown,
						// and the shared DallaLioApp.dataList becomes the item choices.
						if (balance) {
							((BillQuery) bills.get(pos)).setMobileNo("\u6B20\u8D39:");
							((BillQuery) bills.get(pos)).setAddress((new StringBuilder(String.valueOf(total))).append("\u5143").toString());
							tempItems.add((new StringBuilder(String.valueOf(total))).append("\u5143").toString());
							((BillQuery) bills.get(pos)).setItems(tempItems);
							((BillQuery) bills.get(pos)).setRemark(temp);
						} else {
							((BillQuery) bills.get(pos)).setMobileNo("\u4F59\u989D:");
							((BillQuery) bills.get(pos)).setAddress((new StringBuilder(String.valueOf(((TariffInfo) ((FlowJson) info).items.get(0)).getBalance()))).append("\u5143").toString());
							((BillQuery) bills.get(pos)).setItems(DallaLioApp.dataList);
						}
					} else {
						((BillQuery) bills.get(pos)).setPageSize(-1);
						((BillQuery) bills.get(pos)).setEnabled(false);
						((BillQuery) bills.get(pos)).setPageIndex(0);
						((BillQuery) bills.get(pos)).setMobileNo("\u6B20\u8D39:");
						((BillQuery) bills.get(pos)).setAddress("\u672A\u77E5");
					}
				}
			} else if (((BillQuery) bills.get(pos)).getProductCode()
					.endsWith("W01001")) {
				// Arrears response: the user's number comes from the first PayOrder, and amounts
				// are summed from the orders.
				ArrearsJson info = (ArrearsJson) item.get("value");
				((BillQuery) bills.get(pos)).setPayload(info);
				if (!((ArrearsJson) info).header.getCode().equals("0")) {
					// This one specific header message is treated as answered with nothing owed,
					// so pageSize stays 1 and the amount reads 0.0, but the bill is still
					// deselected and disabled.
					if (((ArrearsJson) info).header.getMessage().equals("\u8be5\u6237\u65e0\u6b20\u8d39")) {
						((BillQuery) bills.get(pos)).setPageSize(1);
						((BillQuery) bills.get(pos)).setMobileNo("\u6B20\u8D39:");
						((BillQuery) bills.get(pos))
								.setAddress("0.0\u5143");
						((BillQuery) bills.get(pos)).setEnabled(false);
						((BillQuery) bills.get(pos)).setPageIndex(0);
						((BillQuery) bills.get(pos)).setRemark(((ArrearsJson) info).header.getMessage());
					} else {
						((BillQuery) bills.get(pos)).setPageSize(-1);
						((BillQuery) bills.get(pos)).setEnabled(false);
						((BillQuery) bills.get(pos)).setPageIndex(0);
						((BillQuery) bills.get(pos)).setMobileNo("\u6B20\u8D39:");
						((BillQuery) bills.get(pos)).setAddress("\u672A\u77E5");
						((BillQuery) bills.get(pos)).setRemark(((ArrearsJson) info).header.getMessage());
					}
				} else {
					((BillQuery) bills.get(pos)).setPageSize(1);
					boolean balance = false;
					double total = 0.0;
					ArrayList tempItems = new ArrayList();
					if (((ArrearsJson) info).items != null
							&& ((ArrearsJson) info).items.size() > 0)
						((BillQuery) bills.get(pos))
								.setMessage(((PayOrder) ((ArrearsJson) info).items.get(0))
												.getMobile());
					// An order counts when getQuantity is not "0", and its amount is read from
					// getRemark; remarks "20" and "3.5" give 23.5 and a single choice of 23.5 with
					// the suffix.
					if (((ArrearsJson) info).items != null
							&& ((ArrearsJson) info).items.size() > 0) {
						for (int j = 0; j < ((ArrearsJson) info).items.size(); j++) {
							if (!((PayOrder) ((ArrearsJson) info).items
									.get(j)).getQuantity().equals("0")) {
								balance = true;
								total += Double
										.valueOf(
												((PayOrder) ((ArrearsJson) info).items
														.get(j)).getRemark())
										.doubleValue();
							}
						}

						// When no order counts, this branch sets no labels or items, so the bill
						// stays enabled with pageSize 1 and keeps whatever labels it had before.
						if (balance) {
							((BillQuery) bills.get(pos)).setMobileNo("\u6B20\u8D39:");
							((BillQuery) bills.get(pos)).setAddress((new StringBuilder(String.valueOf(total))).append("\u5143").toString());
							tempItems.add((new StringBuilder(String.valueOf(total))).append("\u5143").toString());
							((BillQuery) bills.get(pos)).setItems(tempItems);
						}
					} else {
						((BillQuery) bills.get(pos)).setPageSize(-1);
						((BillQuery) bills.get(pos)).setEnabled(false);
						((BillQuery) bills.get(pos)).setPageIndex(0);
						((BillQuery) bills.get(pos)).setMobileNo("\u6B20\u8D39:");
						((BillQuery) bills.get(pos)).setAddress("\u672A\u77E5");
					}
				}
			} else if (((BillQuery) bills.get(pos)).getProductCode().equals("G01001")) {
				// For this product a success also selects the bill (pageIndex 1), and its choices
				// are built from the response rather than from DallaLioApp.dataList.
				ItemsJson info = (ItemsJson) item.get("value");
				((BillQuery) bills.get(pos)).setPayload(info);
				ArrayList tempItems = new ArrayList();
				if (!((ItemsJson) info).header.getCode().equals("0")) {
					// A failure header whose message contains this text is shown as the amount
					// itself with pageSize 1, but the bill is still deselected and disabled.
					if (((ItemsJson) info).header.getMessage().contains("\u65E0\u6B20\u8D39")) {
						((BillQuery) bills.get(pos)).setMobileNo("\u6B20\u8D39:");
						((BillQuery) bills.get(pos)).setAddress(((ItemsJson) info).header.getMessage());
						((BillQuery) bills.get(pos)).setPageSize(1);
						((BillQuery) bills.get(pos)).setEnabled(false);
						((BillQuery) bills.get(pos)).setPageIndex(0);
					} else {
						((BillQuery) bills.get(pos)).setPageSize(-1);
						((BillQuery) bills.get(pos)).setEnabled(false);
						((BillQuery) bills.get(pos)).setPageIndex(0);
						((BillQuery) bills.get(pos)).setMobileNo("\u6B20\u8D39:");
						((BillQuery) bills.get(pos)).setAddress("\u672A\u77E5");
						((BillQuery) bills.get(pos)).setRemark(((ItemsJson) info).header.getMessage());
					}
				} else {
					((BillQuery) bills.get(pos)).setPageSize(1);
					((BillQuery) bills.get(pos)).setPageIndex(1);
					double total = 0.0D;
					((BillQuery) bills.get(pos)).setMessage(maskUserName(((ItemsJson) info).items));
					// Each item whose key equals the amount label adds its own choice and adds to
					// the total; values "8" and "2" give the choices "8" and "2" with the suffix
					// and a total of 10.0.
					for (int j = 0; j < ((ItemsJson) info).items.size(); j++) if (((Item) ((ItemsJson) info).items.get(j)).getItemKey().equals("\u6B20\u8D39\u91D1\u989D")) {
						tempItems.add((new StringBuilder(String.valueOf(((Item) ((ItemsJson) info).items.get(j)).getItemValue()))).append("\u5143").toString());
						total += Double.valueOf(((Item) ((ItemsJson) info).items.get(j)).getItemValue()).doubleValue();
					}

					((BillQuery) bills.get(pos)).setMobileNo("\u6B20\u8D39:");
					((BillQuery) bills.get(pos)).setAddress((new StringBuilder(String.valueOf(total))).append("\u5143").toString());
					((BillQuery) bills.get(pos)).setItems(tempItems);
				}
			} else {
				// Any other product code is read as an ItemsJson balance response, and a success
				// selects the bill and offers the shared DallaLioApp.dataList as its choices.
				String balance = "";
				ItemsJson info = (ItemsJson) item.get("value");
				((BillQuery) bills.get(pos)).setPayload(info);
				if (((ItemsJson) info).header.getCode().equals("0")) {
					((BillQuery) bills.get(pos)).setPageSize(1);
					((BillQuery) bills.get(pos)).setPageIndex(1);
					if (((ItemsJson) info).items != null) {
						for (int j = 0; j < ((ItemsJson) info).items
								.size(); j++) {
							// The first item whose key equals the first label or contains one of
							// the three balance labels supplies the balance and ends the loop;
							// each item before it sets the placeholder text, so the placeholder
							// remains only when no item matches.
							if (!((Item) ((ItemsJson) info).items
									.get(j)).getItemKey().equals("\u539F\u6709\u91D1\u989D")) {
								if (((Item) ((ItemsJson) info).items
										.get(j)).getItemKey().contains(
										"\u5E10\u6237\u4F59\u989D")) {
									balance = ((Item) ((ItemsJson) info).items
											.get(j)).getItemValue();
									((BillQuery) bills.get(pos))
											.setAddress((new StringBuilder(
													String
															.valueOf(((Item) ((ItemsJson) info).items
																	.get(j))
																	.getItemValue())))
													.append("\u5143")
													.toString());
									break;
								}
								if (((Item) ((ItemsJson) info).items
										.get(j)).getItemKey().contains(
										"\u5E10\u6237\u73B0\u91D1\u603B\u989D")) {
									balance = ((Item) ((ItemsJson) info).items
											.get(j)).getItemValue();
									((BillQuery) bills.get(pos))
											.setAddress((new StringBuilder(
													String
															.valueOf(((Item) ((ItemsJson) info).items
																	.get(j))
																	.getItemValue())))
													.append("\u5143")
													.toString());
									break;
								}
								if (((Item) ((ItemsJson) info).items
										.get(j)).getItemKey().contains(
										"\u5B9E\u65F6\u4F59\u989D")) {
									balance = ((Item) ((ItemsJson) info).items
											.get(j)).getItemValue();
									((BillQuery) bills.get(pos))
											.setAddress((new StringBuilder(
													String
															.valueOf(((Item) ((ItemsJson) info).items
																	.get(j))
																	.getItemValue())))
													.append("\u5143")
													.toString());
									break;
								} else {
									((BillQuery) bills.get(pos))
											.setAddress("\u6682\u65E0\u6570\u636E");
								}
								continue;
							}
							balance = ((Item) ((ItemsJson) info).items
									.get(j)).getItemValue();
							((BillQuery) bills.get(pos))
									.setAddress((new StringBuilder(
											String
													.valueOf(((Item) ((ItemsJson) info).items
															.get(j))
															.getItemValue())))
											.append("\u5143")
											.toString());
							break;
						}

					}
					// The balance label is the default; only a parsed balance below zero switches
					// to the owed label, so "-12.3" shows as owed and "0" as balance.
					if (((ItemsJson) info).items != null)
						((BillQuery) bills.get(pos))
								.setMessage(maskUserName((List) ((ItemsJson) info).items));
					((BillQuery) bills.get(pos)).setItems(DallaLioApp.dataList);
					((BillQuery) bills.get(pos))
							.setMobileNo("\u4F59\u989D:");
					if (balance.length() > 0) {
						if (Float.parseFloat(balance) < 0.0F)
							((BillQuery) bills.get(pos))
									.setMobileNo("\u6B20\u8D39:");
						else
							((BillQuery) bills.get(pos))
									.setMobileNo("\u4F59\u989D:");
					}
				} else {
					((BillQuery) bills.get(pos)).setPageSize(-1);
					((BillQuery) bills.get(pos)).setPageIndex(0);
					((BillQuery) bills.get(pos)).setEnabled(false);
					((BillQuery) bills.get(pos))
							.setMobileNo("\u4F59\u989D:");
					((BillQuery) bills.get(pos))
							.setAddress("\u672A\u77E5");
					((BillQuery) bills.get(pos))
							.setRemark(((ItemsJson) info).header
									.getMessage());
				}
			}
		}

		// The adapter can still be null here if this runs before onCreate has built it.
		if (billAdapter != null)
			billAdapter.notifyDataSetChanged();
	}

	/**
	 * Checks every bill that is both selected and enabled; the first one with an empty or
	 * non-positive amount shows an alert and stops the check with false.
	 */
	final boolean checkPayable() {
		boolean result = false;
		boolean found = false;
		for (int i = 0; i < bills.size(); i++) {
			if (((BillQuery) bills.get(i)).getPageIndex() == 1
					&& ((BillQuery) bills.get(i)).isEnabled()) {
				if (((BillQuery) bills.get(i)).getSelectedItem() == null
						|| ((BillQuery) bills.get(i)).getSelectedItem().length() == 0) {
					(new android.app.AlertDialog.Builder(this))
							.setTitle("\u63D0\u793A")
							.setMessage(
									"\u6240\u9009\u4E1A\u52A1\u8F93\u5165\u91D1\u989D\u4E0D\u80FD\u4E3A\u7A7A")
							.setPositiveButton("\u786E\u5B9A", null).show();
					return false;
				}
				String selected = ((BillQuery) bills.get(i)).getSelectedItem();
				if (selected.contains("\u5143"))
					selected = selected.substring(0, selected.length() - 1);
				// The suffix is stripped as in calculateTotal, so "0" and "-1" both fail here, and
				// text that is not a number throws NumberFormatException.
				if (Float.valueOf(selected).floatValue() <= 0.0F) {
					(new android.app.AlertDialog.Builder(this)).setTitle(
							"\u63D0\u793A").setMessage(
							"\u6240\u9009\u4E1A\u52A1\u8F93\u5165\u91D1\u989D\u5E94\u5927\u4E8E0")
							.setPositiveButton("\u786E\u5B9A", null).show();
					return false;
				}
				found = true;
			}
		}

		// With no bill both selected and enabled, the user is prompted to pick one and the result
		// stays false.
		if (!found)
			(new android.app.AlertDialog.Builder(this))
					.setTitle("\u63D0\u793A")
					.setMessage(
							"\u8BF7\u9009\u62E9\u9700\u8981\u652F\u4ED8\u7684\u4E1A\u52A1")
					.setPositiveButton("\u786E\u5B9A", null).show();
		else
			result = true;
		return result;
	}

	/**
	 * Starts one PayTask thread for each bill that is both selected and enabled, marking each with
	 * status 3 before its thread starts.
	 */
	final void payAll() {
		progressDialog = ProgressDialog.show(this, "\u7F34\u8D39\u4E2D...",
				"\u8BF7\u7B49\u5F85...", true, false);
		int payableCount = 0;
		for (int i = 0; i < bills.size(); i++) {
			if (((BillQuery) bills.get(i)).getPageIndex() == 1
					&& ((BillQuery) bills.get(i)).isEnabled()) {
				payableCount++;
				((BillQuery) bills.get(i)).setPageSize(3);
				allPaid = false;
				PayTask t = new PayTask(this,
						((BillQuery) bills.get(i)), i);
				(new Thread(t)).start();
			}
		}

		// If no bill qualified, the progress dialog is closed at once and the field is cleared so
		// nothing else tries to dismiss it again.
		if (payableCount == 0) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Calls resetState on every bill; since these are the cached objects, the reset carries over
	 * to the next visit.
	 */
	public void resetItems() {
		for (int k = 0; k < bills.size(); k++)
			((BillQuery) bills.get(k)).resetState();

	}
	
	/**
	 * Leaves at once when allPaid is true; otherwise exit or stay is decided by the listeners on
	 * the confirmation dialog.
	 */
	public void confirmExit() {
		if (!allPaid)
			(new android.app.AlertDialog.Builder(this))
					.setTitle("\u63D0\u793A")
					.setMessage(
							"\u60A8\u5F53\u524D\u8FD8\u6709\u90E8\u5206\u4E1A\u52A1\u7F34\u8D39\u6CA1\u5B8C\u6210\uFF0C\u786E\u5B9A\u8981\u9000\u51FA\u5417\uFF1F")
					.setPositiveButton(
							"\u786E\u5B9A",
							new ExitListener(this))
					.setNegativeButton(
							"\u53D6\u6D88",
							new ExitCancelListener(this))
					.show().setCancelable(false);
		else
			finish();
	}

	/**
	 * Builds the payment confirmation dialog with the total, the account balance and a password
	 * field, and keeps it in detailDialog so listeners can close it.
	 */
	public void showDetailDialog() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.pay_detail_dialog, null);
		TextView temp = (TextView) view
				.findViewById(R.id.PayDetailTotalFeeValue);
		// calculateTotal also updates the on-screen total row as it returns the sum shown here.
		temp.setText((new StringBuilder(String.valueOf(calculateTotal())))
				.append("\u5143").toString());
		temp = (TextView) view.findViewById(R.id.PayDetailBalanceValue);
		temp
				.setText((new StringBuilder(String.valueOf(DallaLioApp
						.getInstance().getUserInfo().getBalance()))).append("\u5143")
						.toString());
		EditText et = (EditText) view.findViewById(R.id.TxtPassword);
		ImageButton okBtn = (ImageButton) view.findViewById(R.id.PayDetailOK);
		// This PayButtonListener receives the password field, unlike the one that onCreate
		// attaches to payButton.
		okBtn.setOnClickListener(new PayButtonListener(this,
				et));
		ImageButton cancelBtn = (ImageButton) view
				.findViewById(R.id.PayDetailCancel);
		cancelBtn.setOnClickListener(new DetailCloseListener(this));
		detailDialog = new Dialog(this,
				R.style.pay_detail_dialog);
		detailDialog.setContentView(view);
		detailDialog.show();
	}

	/**
	 * Marks the activity as closing, resets the shared bills and removes the handler tasks, so no
	 * queued countdown or query step runs after the activity is gone.
	 */
	@Override
	public void finish() {
		Logger.info("\u9000\u51FA\u4E00\u952E\u8D26\u5355");
		exiting = true;
		super.finish();
		// bills holds the same objects as DallaLioApp.historyList, so resetting here also resets the
		// cached list for the next visit.
		resetItems();
		uiHandler
				.removeCallbacks(countdownTask);
		uiHandler.removeCallbacks(queryTask);
		uiHandler
				.removeCallbacks(stopTask);
	}
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The flag is cleared before anything else, so a query started from this method is never
		// treated as closing.
		exiting = false;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_list_main);
		context = this;
	
		// Inflated once without a parent and reused by every retry dialog; startQuery detaches it
		// before it is shown again.
		retryView = LayoutInflater.from(this).inflate(
				R.layout.failed_view, null);
		countdownText = (TextView) retryView
				.findViewById(R.id.CountdownText);

		bills.clear();
		// 复制缓存中的业务清单
		for (int i = 0; i < DallaLioApp.historyList.size(); i++) {
			bills.add((BillQuery) DallaLioApp.historyList.get(i));
		}

		billList = (ListView) findViewById(R.id.ListView1);

		// The adapter gets uiHandler, so list events go through the same handler that runs the
		// query and countdown tasks.
		billAdapter = new BillListAdapter2(
				context, billViews, uiHandler, 0);
		billList.setAdapter(billAdapter);
		
		payButton = (Button) findViewById(R.id.PayButton);
		// Payment stays disabled until other code enables it; nothing in this class turns it on.
		payButton.setEnabled(false);
		payButton.setOnClickListener(new PayButtonListener(this));
		selectAllBox = (CheckBox) findViewById(R.id.SelectAllBox);
		selectAllBox.setChecked(selectAllFlag);
		selectAllBox.setOnClickListener(new SelectAllListener(this));
		totalText = (TextView) findViewById(R.id.TotalFeeText);
		totalText.setText("0.0");
		totalLayout = (LinearLayout) findViewById(R.id.TotalFeeLayout);
		// Hidden until calculateTotal first runs and makes it visible.
		totalLayout.setVisibility(View.INVISIBLE);
		detailButton = (Button) findViewById(R.id.RefreshButton);
		detailButton
		.setOnClickListener(new DetailButtonListener(this));
		
		// Created with this activity before the first query starts.
		payReceiver = new BillPaymentManager(this);
		// Uses the same startup steps as startQuery, minus the retry dialog cleanup, since no
		// retry dialog exists yet.
		progressDialog = ProgressDialog.show(this, "查询中...",
				"请等待...", true, false);
		queryCount = 0;
		countdown = 30;
		uiHandler.post(queryTask);
		queryBills();
	}

	@Override
	protected void onDestroy() {
		// Only logs after the framework teardown; the handler callbacks were already removed in
		// finish.
		super.onDestroy();
		
		Log.i("QYD", "onDestroy--> entry");
	}
	@Override
	protected void onStart() {
		// Only delegates; no extra start-up work happens here.
		super.onStart();
	}
	
}
