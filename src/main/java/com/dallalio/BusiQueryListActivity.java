/*
 * Shows one paged list of transactions whose criteria and total count come from the previous
 * screen in a "data" bundle. The rows come from DallaLioApp's shared notifyList. Paging goes
 * through listeners and through loadTask and loadHandler, which read currentPage, pageCount and
 * the query fields. readIntentArgs runs in onCreate and setupPager runs in onStart, so the total
 * is known before the page count is computed.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

/** 交易流水  需要分页 */
public class BusiQueryListActivity extends Activity {
	/**
	 * Copied once when the activity is constructed, so later changes to DallaLioApp.pageSize do
	 * not affect an open screen.
	 */
	final int pageSize = DallaLioApp.pageSize;
	ListView resultListView;
	EditText pageEdit; // 页数编辑框
	BusiListAdapter adapter;
	Context context;
	/** 查询总条数 */
	private int totalCount = 0;
	/** 总页数 */
	int pageCount = 0;
	/** 当前页号 */
	int currentPage = 1;
	ProgressDialog progressDialog;
	// 从上一页传递的参数
	// ---------------------------------
	String queryType = ""; // 业务类型
	String startDate = ""; // 开始日期
	String endDate = ""; // 结束日期
	String queryNumber = ""; // 查询编号
	// ---------------------------------

	private Button prevButton, nextButton, backButton;
	private View pagerLayout;
	private TextView pageCountView;

	Runnable loadTask = new BusiListLoadRunnable(this);

	Handler loadHandler = new BusiListResultHandler(this);

	/**
	 * 读取上一页传递的查询参数
	 */
	private void readIntentArgs() {
		Intent intent = getIntent();
		// An Intent that is present must carry the "data" bundle; keys missing from it leave null
		// strings and a count of 0.
		if (intent != null) {
			Bundle bundle = intent.getBundleExtra("data");
			queryType = bundle.getString("type");
			startDate = bundle.getString("start");
			endDate = bundle.getString("end");
			queryNumber = bundle.getString("num");
			totalCount = bundle.getInt("count");
		}
	}

	/**
	 * 初始化分页控件
	 */
	private void setupPager() {
		pagerLayout = findViewById(R.id.scroll_layout);
		// This runs on every onStart, so the pager is hidden first and shown again only when the
		// total is more than one page.
		pagerLayout.setVisibility(View.GONE);
		prevButton = (Button) findViewById(R.id.pre_btn); // 前一页
		prevButton.setOnClickListener(new PreviousPageClickListener(this));
		nextButton = (Button) findViewById(R.id.next_btn); // 后一页
		nextButton.setOnClickListener(new NextPageClickListener(this));

		pageCountView = (TextView) findViewById(R.id.page_count_text);
		pageEdit = (EditText) findViewById(R.id.page_num_edit); // 页码输入框
		pageEdit.setOnEditorActionListener(new PageJumpEditorListener(this));
		// Page count is a ceiling division: 25 records at 10 per page gives 25/10 = 2, plus 1 for
		// the remainder of 5, so 3 pages shown as "/3". With 10 or fewer records the pager stays
		// hidden and pageCount stays 0.
		if ((totalCount > pageSize) && !(pagerLayout.getVisibility() == View.VISIBLE)) {
			pageCount = ((totalCount % pageSize > 0) ? 1 : 0)
					+ (totalCount / pageSize);
			pagerLayout.setVisibility(View.VISIBLE);
			pageCountView.setText("/" + pageCount);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		readIntentArgs();
		context = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_simple_list);
		backButton = (Button) findViewById(R.id.back_btn);
		resultListView = (ListView) findViewById(R.id.query_list);
		backButton.setOnClickListener(new BusiListCloseListener(this));
		adapter = new BusiListAdapter(
				DallaLioApp.getInstance().notifyList, this);
		resultListView.setAdapter(adapter);
		resultListView.setOnItemClickListener(new BusiListItemClickListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		setupPager();
	}
}
