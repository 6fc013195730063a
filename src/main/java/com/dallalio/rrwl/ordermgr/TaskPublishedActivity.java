/*
 * Lists the user's published tasks from the server and opens a task's detail either from a row tap
 * or from a row-position message. onCreate binds the shared items list to the adapter and calls
 * load, passing handler to the request. Any handler message that is not a row position is read as
 * that request's reply, which replaces items and the adapter's list together. A detail screen that
 * finishes with RESULT_OK triggers a reload.
 */
package com.dallalio.rrwl.ordermgr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dallalio.R;
import com.dallalio.rrwl.adapters.TaskListAdapter;
import com.dallalio.rrwl.model.ItemDetail;
import com.dallalio.rrwl.network.UserRequest;
import com.dallalio.rrwl.parser.ResponseParser;
import com.dallalio.rrwl.result.TaskResult;
import com.dallalio.util.ZipStringDecoder;

import java.util.ArrayList;

/**
 * The tasks the user has published (from the map's tab, extra flag "task"); a row opens the task's
 * detail, its button (appraise a finished task) too. The list is reloaded when a detail reports a
 * change.
 */
public class TaskPublishedActivity extends Activity {
	ArrayList items = new ArrayList();
	TaskListAdapter adapter;
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Messages with this what carry a row position in arg1, not a reply, so they skip
			// parsing.
			if (msg.what == OrderBuyGoodsFragment.defaultType) {
				openTask(msg.arg1);
				return;
			}
			String reply = (String) msg.obj;
			// A reply starting with '-' is a failed request and is shown as a network-error
			// dialog.
			if (reply.indexOf("-") == 0) {
				new AlertDialog.Builder(TaskPublishedActivity.this).setTitle("提示").setMessage("您的网络不给力，请检查后重试")
						.setPositiveButton("确定", null).show();
				return;
			}
			TaskResult result = ResponseParser.parseGoodsCategory(ZipStringDecoder.decode(reply));
			// A reply that doesn't parse is dropped without a dialog, so the old list stays on
			// screen.
			if (result == null) {
				return;
			}
			if (!result.header.getCode().equals("0")) {
				new AlertDialog.Builder(TaskPublishedActivity.this).setTitle("提示").setMessage(result.header.getMessage())
						.setPositiveButton("确定", null).show();
				return;
			}
			// items and the adapter are updated together; openTask indexes items, so both must
			// hold the same list for a position to match the row the user saw.
			items = result.tasks;
			adapter.setItems(items);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rrwl_task_mgr_main_layout);
		findViewById(R.id.back_button).setOnClickListener(new TaskPublishedCloseListener(this));
		ListView list = (ListView) findViewById(R.id.list);
		adapter = new TaskListAdapter(this, items, handler);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openTask(position);
			}
		});
		load();
	}

	private void load() {
		new UserRequest(this, "GETTASKINFOBYUSERID ").execute(1, handler);
	}

	void openTask(int position) {
		Intent intent = new Intent(this, OrderShowTaskDetailsActivity.class);
		intent.putExtra("ordernum", ((ItemDetail) items.get(position)).getTitle());
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			load();
		}
	}
}
