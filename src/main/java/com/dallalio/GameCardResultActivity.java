/*
 * Shows the outcome of a card purchase from intent extras: a fixed success title, one line with
 * the count and the amount, and a list with a row for each card. Each row holds the card, pwd and
 * date strings found at the same index. The OK button closes the screen.
 */
package com.dallalio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The target screen after a successful purchase: shows the count, the amount and the cards that
 * PurchaseSuccessListener hands over.
 */
public class GameCardResultActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_result);
		Intent intent = getIntent();
		((TextView) findViewById(R.id.gameResultTextTitle)).setText("购买成功");
		((TextView) findViewById(R.id.gameResultTextMessage)).setText("数量：" + intent.getStringExtra("Count")
				+ "  金额：" + intent.getStringExtra("Amount"));
		// The lists are read by index, so the "Passwords" and "Dates" extras must be at least as
		// long as "Cards".
		ArrayList<String> cards = intent.getStringArrayListExtra("Cards");
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		// The null check in the loop condition turns a missing "Cards" extra into an empty list
		// instead of a crash.
		for (int i = 0; cards != null && i < cards.size(); i++) {
			HashMap<String, String> row = new HashMap<String, String>();
			row.put("card", cards.get(i));
			row.put("pwd", intent.getStringArrayListExtra("Passwords").get(i));
			row.put("date", intent.getStringArrayListExtra("Dates").get(i));
			data.add(row);
		}
		((ListView) findViewById(R.id.gameResultList)).setAdapter(new SimpleAdapter(this, data,
				R.layout.game_result_list_item, new String[] { "card", "pwd", "date" },
				new int[] { R.id.gameResultItemCard, R.id.gameResultItemPassword, R.id.gameResultItemDate }));
		findViewById(R.id.dialogBtnOk).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
