/*
 * Shows one message notice passed in the "notice" extra. Type "8" notices get a title and a list
 * of lottery entries backed by items, while other types show their HTML summary in a WebView.
 * onCreate always starts a background load of the lottery list. parseLotteries turns a JSON reply
 * into entries appended to items, and loadResultHandler receives replies from DetailRequestTask.
 */
package com.dallalio.personalcenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dallalio.R;
import com.dallalio.response.NoticeHolder;

/*
 * 常规消息退没详情界面
 */
public class MessageDetailActivity extends Activity {

	private Button backButton;
	private ListView listView;
	private TextView titleText;
	WebView contentView;
	MessageListAdapter adapter;
	String title;
	NoticeHolder detailData;
	String type;
	Context context;
	/**
	 * Shared with the adapter, so entries added by parseLotteries reach the list once the adapter
	 * is notified.
	 */
	ArrayList items = new ArrayList();
	private View specialView;

	private Runnable loadTask = new MessageDetailRequestTask(this);

	Handler loadHandler = new MessageDetailHandler(this);
	int requestWhat = 0;

	private Handler adapterHandler = new MessageItemClickHandler(this);

	Handler loadResultHandler = new MessageDeleteHandler(this);

	private void fetchLotteryList() {
		new Thread(loadTask).start();
	}

	/**
	 * Entries are appended, not replaced, so parsing the same reply twice duplicates them. On a
	 * JSONException the loop stops, and entries added before the bad one stay.
	 */
	final void parseLotteries(String body) {

		try {
			JSONObject obj = new JSONObject(body);
			JSONArray array = obj.getJSONArray("lottery");
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				MessageEntry e = new MessageEntry();
				e.setBody(o.getString("LotteryContent"));
				e.setTime(o.getString("LotteryDateTime"));
				e.setReplyText(o.getString("LotteryId"));
				e.setTitle(o.getString("LotteryName"));
				// LotteryQuantity is read as an int and stored as its decimal text.
				e.setDate(o.getInt("LotteryQuantity")+"");
				e.setStatus(o.getString("LotteryState"));
				e.setExtra(o.getString("LotteryType"));
				items.add(e);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_detail);
		context = this;

		MessageNotice notice = (MessageNotice) getIntent().getSerializableExtra(
				"notice");
		title = notice.getId();

		type = notice.getType();

		backButton = (Button) findViewById(R.id.title_back_button);
		backButton.setOnClickListener(new FinishClickListener(this));

		contentView = (WebView) findViewById(R.id.message_detail_content);

		specialView = findViewById(R.id.lottery_special_view);
		titleText = (TextView) findViewById(R.id.lottery_special_title);
		listView = (ListView) findViewById(R.id.lottery_special_list);

		// The WebView is hidden for type "8", but the summary is still loaded into it below.
		if (type.equals("8")) {
			contentView.setVisibility(View.GONE);
			titleText.setText(notice.getTitle());
			specialView.setVisibility(View.VISIBLE);
			adapter = new MessageListAdapter(this, items, requestWhat, adapterHandler);
			listView.setAdapter(adapter);

		} else {
			contentView.setVisibility(View.VISIBLE);
			specialView.setVisibility(View.GONE);
		}

		if (notice.getSummary() != null)
			contentView.loadDataWithBaseURL("", notice.getSummary(),
					"text/html", "utf-8", "");

		// Runs for every type, not only "8".
		fetchLotteryList();
	}

}
