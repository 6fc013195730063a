package com.dallalio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.dallalio.bill.BillQuery;
import com.dallalio.request.OrderParams;
import com.dallalio.response.BillListHolder;
import com.dallalio.response.ContractListHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.NumberChecker;

import java.util.ArrayList;

public class BillAddActivity extends Activity {
	
	Context context;
	private Button cancelButton;
	private Button addButton;
	ListView suggestList;
	Spinner businessSpinner;
	
	ArrayList historyBills;
	ArrayList suggestions = new ArrayList();
	ArrayList businessTypes = (ArrayList) DallaLioApp.getInstance().businessList.clone();
	EditText numberInput;
	ViewGroup suggestContainer;
	String phoneNumber = "";
	String childBusiType = "";
	private BillListAdapter suggestAdapter;
	private Button clearButton;
	ContractListHolder numberStore;
	int selectedIndex = -1;
	/**
	 * Telecom sub-types; validateByType compares childBusiType against these exact strings.
	 */
	static final String[] busiTypes = new String[] { "普通电话", "数据宽带", "CDMA", "光纤" };
	private Spinner typeSpinner;
	BillQuery editingBill;
	
	/**
	 * Shows saved numbers of the selected business type that start with the typed text; hidden for
	 * empty input or no history.
	 */
	final void filterSuggestions(String text) {
		if (historyBills == null || historyBills.size() == 0|| text.length() == 0) {
			suggestList.setVisibility(View.GONE);
		} else {
			suggestions.clear();
			for (int i = 0; i < historyBills.size(); i++) {
				if (((BillQuery) historyBills.get(i)).getProductCode().equals(
						((OrderParams) businessSpinner.getSelectedItem())
								.getUserId())
						&& ((BillQuery) historyBills.get(i)).getChannelId()
								.startsWith(text))
					suggestions.add((BillQuery) historyBills.get(i));
			}

			if (suggestions.size() <= 0) {
				suggestList.setVisibility(View.GONE);
			} else {
				suggestList.setVisibility(View.VISIBLE);
				if (suggestAdapter == null)
					suggestAdapter = new BillListAdapter(suggestions,
							BillAddActivity.this, text.length());
				else {
					suggestAdapter.setData(suggestions, text.length());
				}
				suggestList.setAdapter(suggestAdapter);
			}

		}
	}
	
	/**
	 * Length must fall between getServerName and getRoleName as integers; codes without
	 * T01/T02/T03 pass on length alone, otherwise the number type must match 1 or 2, and T03
	 * defers to the sub-type check.
	 */
	final boolean validateNumber(OrderParams item, String number){
		if (number.length() <= (Integer.valueOf(item.getRoleName()))
				&& number.length() >= (Integer.valueOf(item.getServerName()))) {
			if (!item.getUserId().contains("T01") && !item.getUserId().contains("T02") && !item.getUserId().contains("T03"))
				return true;
			String type;
			if (item.getUserId().contains("T01"))
				type = "1";
			else if (item.getUserId().contains("T02"))
				type = "2";
			else {
				type = "3";
			}
			if (type.equals("3")) {
				// 电信号码按子业务类型检查
				return validateByType(item, number);
			} else if (NumberChecker.getCarrierType(number).equals(type)) {
				return true;
			} else {
				new AlertDialog.Builder(BillAddActivity.this).setTitle("错误")
						.setMessage("缴费号码错误！").setPositiveButton("确定", null)
						.show();
			}

		} else {
			new AlertDialog.Builder(BillAddActivity.this).setTitle("错误")
					.setMessage("缴费号码错误！").setPositiveButton("确定", null)
					.show();
		}
		return false;
	};
	
	final boolean isValid() {
		return true;
	}
	
	final void submitBill() {
		String number = numberInput.getText().toString();
		String type = ((OrderParams) businessSpinner.getSelectedItem())
				.getUserId();
		// A bill being edited that keeps its number and type is saved back as is; any change goes
		// through the normal add path, and editingBill is cleared either way.
		if (editingBill != null) {
			if (number.equals(editingBill.getChannelId())
					&& type.equals(editingBill.getProductCode())) {
				Logger.info("BillAddActivity --> 重新添加账单（以前添加过，后来被删除）");
				BillQuery query = editingBill;
				SaveItemTask sim = new SaveItemTask(this, query, 0);
				new Thread(sim).start();
				editingBill = null;
				return;
			} else {
				Logger.info("BillAddActivity --> 添加账单");
				new Thread(addRunnable).start();
				editingBill = null;
				return;
			}
		} else {
			Logger.info("BillAddActivity --> 添加账单");
			new Thread(addRunnable).start();
		}
	}
	
	Runnable addRunnable = new SubmitBillTask(this);
	Handler addHandler = new AddBillResultHandler(this);
	Runnable loadRunnable = new AddBillTask(this);
	Handler loadHandler = new QueryBillResultHandler(this);
	private boolean validateByType(OrderParams item, String number) {
		Logger.info("检查电信号码：mChildBusiType = " + childBusiType + " , number = "
				+ number);
		// Only ordinary phone repeats the length bounds; CDMA must be number type 3, and broadband
		// or fiber need just a non-empty number.
		if (childBusiType.equals("普通电话")) {
			if (number.length() > (Integer.valueOf(item.getRoleName()))
					|| number.length() < (Integer
							.valueOf(item.getServerName()))) {
				new AlertDialog.Builder(BillAddActivity.this).setTitle("错误")
						.setMessage("缴费号码错误！").setPositiveButton("确定", null)
						.show();

				return false;
			}
		} else if (childBusiType.equals("CDMA")) {
			if (!NumberChecker.getCarrierType(number).equals("3")) {
				new AlertDialog.Builder(BillAddActivity.this).setTitle("错误")
						.setMessage("缴费号码错误！").setPositiveButton("确定", null)
						.show();

				return false;
			}
		} else if (number.length() <= 0) {
			new AlertDialog.Builder(BillAddActivity.this).setTitle("错误")
					.setMessage("缴费号码错误！").setPositiveButton("确定", null)
					.show();
			return false;
		}
		return true;
	}
	
	Handler errorHandler = new SubmitBillResultHandler(this);
	
	ProgressDialog progressDialog;
	BillListHolder billStore;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_bill);
		context = this;
		Logger.info("BillAddActivity --> 进入添加界面");
		addButton = (Button) findViewById(R.id.finish);
		addButton.setOnClickListener(new FinishClickListener(this));
		businessSpinner = (Spinner) findViewById(R.id.type);
		// 去掉不支持在此添加账单的业务类型
		for (int i = businessTypes.size() - 1; i >= 0; i--) {
			String code = ((OrderParams) businessTypes.get(i)).getUserId();
			// Business types whose code contains F01, M01 or L01 cannot be added here.
			if(code.contains("F01") || code.contains("M01") || code.contains("L01")){
				businessTypes.remove(i);
			}
		}
		
		ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, businessTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		businessSpinner.setAdapter(adapter);
		businessSpinner.setOnItemSelectedListener(new CategorySelectedListener(this));
		
		suggestContainer = (ViewGroup) findViewById(R.id.suggest_container);
		suggestContainer.setVisibility(View.GONE);
		typeSpinner = (Spinner) findViewById(R.id.busi_type);
		ArrayAdapter typeAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, busiTypes);
		typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(typeAdapter);
		typeSpinner.setOnItemSelectedListener(new TypeSelectedListener(this));
		numberInput = (EditText) findViewById(R.id.number);
		numberInput.addTextChangedListener(new NumberInputWatcher(this));
		cancelButton = (Button) findViewById(R.id.cancel);
		cancelButton.setOnClickListener(new OpenHistoryClickListener(this));
		clearButton = (Button) findViewById(R.id.clear);
		clearButton.setOnClickListener(new AddBillClickListener(this));
		suggestList = (ListView) findViewById(R.id.suggest_list);
        suggestList.setOnItemClickListener(new AccountItemClickListener(this)); 
        Logger.info("BillAddActivity --> 获取历史账单数据，用于号码模糊匹配");   
		new Thread(loadRunnable).start();
	}
}
