/*
 * List adapter that shows Receipt items as rows of the user_accounts_list_item layout and reports
 * taps on a row's action button to a Handler. getView inflates or recycles a row and caches its
 * child views in a ViewHolder stored as the view's tag. bindRow then fills those views from the
 * receipt at that position. A tap on the action button posts a message built from actionWhat and
 * the row index.
 */
package com.dallalio;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dallalio.bill.Receipt;

import java.util.ArrayList;

public class RecordAdapter extends BaseAdapter {

	/**
	 * Holds Receipt objects, read by position; bindRow casts each one, so items of any other type
	 * would throw.
	 */
	public ArrayList items;
	/**
	 * Message code placed in the what field of every action-button message.
	 */
	public int actionWhat;
	public Handler handler;
	public Context context;
	
	public RecordAdapter(ArrayList items, Context context, Handler handler, int actionWhat){
		
		this.items = items;
		this.context = context;
		this.handler = handler;
		this.actionWhat = actionWhat;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		// A null convertView means there is no row to recycle, so one is inflated and its children
		// are looked up once; a recycled row reuses the holder from its tag.
		if(convertView == null){
			
			convertView = LayoutInflater.from(context).inflate(R.layout.user_accounts_list_item, null);
		
			holder = new ViewHolder(this);
			
			holder.amountView = (TextView)convertView.findViewById(R.id.acc_list_amount);
			holder.nameView = (TextView)convertView.findViewById(R.id.acc_list_name);
			holder.statusView = (TextView)convertView.findViewById(R.id.acc_list_status);
			holder.dateView = (TextView)convertView.findViewById(R.id.acc_list_date);
			holder.actionButton = (ImageButton)convertView.findViewById(R.id.acc_list_button);			
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		bindRow(position, holder);
		
		return convertView;
	}

	private Runnable emptyTask = new EmptyTask(this);

	private void bindRow(int index, ViewHolder holder){
		
		Receipt receipt = (Receipt) items.get(index);
		// The amount text is parsed and divided by 100, so "1250" shows as 12.5; text that is not
		// a number makes Float.valueOf throw.
		float value = Float.valueOf(receipt.getReceiptAmount()) / 100;
		// A missing note is replaced with "" on the receipt itself, so the equals call further
		// down cannot hit null.
		if (receipt.getReceiptNote() == null) {
			receipt.setReceiptNote("");
		}
		String name;
		name = statusLabel(receipt.getReceiptNote());
		
		holder.amountView.setText(String.valueOf(value));
		holder.nameView.setText(receipt.getReceiptDate());
		holder.statusView.setText(name);
		holder.dateView.setText(receipt.getReceiptStatus());
		
		// Only "000" rows get the blue status and the action button that pays the order;
		// other rows hide it.
		if (receipt.getReceiptNote().equals("000")) {
			holder.statusView.setTextColor(Color.parseColor("#ff539fd9"));
			holder.actionButton.setVisibility(View.VISIBLE);
			// A new listener is set on every bind, so a recycled button reports the row it now
			// shows.
			holder.actionButton.setOnClickListener(new ActionClickListener(this, index));
		} else {
			holder.actionButton.setVisibility(View.INVISIBLE);
			holder.actionButton.setVisibility(View.GONE);
		}
	}

	// 根据状态码获得状态文本
	private String statusLabel(final String note) {
		// Codes outside 000 to 007, and 004 itself, leave the label empty.
		String state = "";
		if (note == null) {
			state = "状态未知";
		} else if (note.equals("000")) {
			state = "等待付款"; // 000
		} else if (note.equals("001")) {
			state = "处理成功"; // 001
		} else if (note.equals("002")) {
			state = "处理失败"; // 002
		} else if (note.equals("003")) {
			state = "未处理"; // 003
		} else if (note.equals("004")) {
			state = ""; // 004
		} else if (note.equals("005")) {
			state = "调用接口失败"; // 005
		} else if (note.equals("006")) {
			state = "取消订单"; // 006
		} else if (note.equals("007")) {
			state = "拒签"; // 007
		}
		return state;
	}
}
