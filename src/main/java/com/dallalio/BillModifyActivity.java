/*
 * Lists the user's bills with checkboxes for bulk deletion. Each bill's pageIndex holds its
 * selection (1 selected, 0 not): toggleSelectAll writes it to every bill, collectSelected gathers
 * the selected positions, and deleteSelected builds the id list and starts deleteRunnable.
 * onCreate shows a non-cancellable progress dialog and starts loadRunnable, and billStore must be
 * filled by that load before any selection method runs.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dallalio.bill.BillQuery;
import com.dallalio.response.ListWrapperJ;

import java.util.ArrayList;

public class BillModifyActivity extends Activity {

	private Button deleteButton;
	Context context;
	Button cancelButton;
	CheckBox selectAllBox;
	ListView billList;
	ProgressDialog progressDialog;
	BillCheckAdapter adapter;
	ListWrapperJ billStore;
	boolean selectAll = false;
	ArrayList selectedPositions = new ArrayList();
	private int pendingCount = 0;
	String selectedIds = "";
	private final int requestCode = 1;

	/**
	 * The dialog is shown before deleteSelected starts the worker thread, so the user cannot act
	 * on the list while the delete runs.
	 */
	final void showDeleteProgress() {
		progressDialog = ProgressDialog.show(this, "删除中...", "请等待...",
				true, false);
		deleteSelected();
	}

	final void toggleSelectAll() {
		// selectAll true marks every bill with 1 and false clears every bill to 0; the adapter is
		// then told to redraw.
		if (selectAll) {
			for (int i = 0; i < billStore.bills.size(); i++) {
				((BillQuery) billStore.bills.get(i)).setPageIndex(1);
			}
		} else {
			for (int i = 0; i < billStore.bills.size(); i++) {
				((BillQuery) billStore.bills.get(i)).setPageIndex(0);
			}
		}
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	final void collectSelected() {
		if (selectedPositions == null)
			selectedPositions = new ArrayList();
		selectedPositions.clear();
		// Positions are stored as Integer in list order.
		for (int i = 0; i < billStore.bills.size(); i++) {
			if (((BillQuery) billStore.bills.get(i)).getPageIndex() == 1)
				selectedPositions.add(Integer.valueOf(i));
		}
	}

	private void deleteSelected() {
		// Builds a quoted, comma-separated id list, e.g. ids 7 and 9 give "'7','9'" once the
		// trailing comma is cut. With nothing selected, lastIndexOf returns -1 and substring
		// throws StringIndexOutOfBoundsException, so at least one bill must be selected.
		selectedIds = "";
		for (int i = 0; i < billStore.bills.size(); i++)
			if (((BillQuery) billStore.bills.get(i)).getPageIndex() == 1)
				selectedIds = selectedIds
						+ "'"
						+ ((BillQuery) billStore.bills.get(i)).getUserId()
						+ "'" + ",";
		selectedIds = selectedIds.substring(0, selectedIds.lastIndexOf(","));
		new Thread(deleteRunnable).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_check_edit);
		context = this;
		deleteButton = (Button) findViewById(R.id.new_query);
		cancelButton = (Button) findViewById(R.id.back);
		cancelButton.setOnClickListener(new DeleteClickListener(this));
		selectAllBox = (CheckBox) findViewById(R.id.select_all);
		selectAllBox.setOnClickListener(new SelectAllClickListener(this));
		deleteButton.setOnClickListener(new BackClickListener(this));
		billList = (ListView) findViewById(R.id.bill_check_list);
		// The loading dialog cannot be cancelled and stays up while loadRunnable runs.
		progressDialog = ProgressDialog.show(this, "查询中...", "请等待...", true,
				false);
		Runnable task = loadRunnable;
		new Thread(task).start();
	}

	Handler deleteHandler = new CheckAllResultHandler(this);

	Runnable loadRunnable = new ModifyQueryTask(this);

	Handler loadHandler = new ModifyQueryResultHandler(this);

	Runnable deleteRunnable = new LoadModifyTask(this);

	Handler errorHandler = new DeleteResultHandler(this);

}
