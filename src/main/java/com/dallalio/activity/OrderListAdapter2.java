/*
 * Adapter that renders LotteryOrder entries as rows with a lottery icon, issue, bet count and
 * cost, purchase time, status text and a win marker. getView inflates a row on every call and tags
 * it with a new OrderViewHolder before filling it. A null array is an empty list.
 */
package com.dallalio.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.AppManager;
import com.dallalio.R;

public class OrderListAdapter2 extends BaseAdapter {
	com.dallalio.order.LotteryOrder[] orders;
	Context context;
	
	public OrderListAdapter2(Context context, com.dallalio.order.LotteryOrder[] orders) {
		this.context = context;
		this.orders = orders;
	}
	
	/**
	 * Returns null when no array was supplied. A position outside the array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public com.dallalio.order.LotteryOrder getOrder(int position) {
		return this.orders == null ? null : this.orders[position];
	}

	@Override
	public int getCount() {
		return this.orders == null ? 0 : this.orders.length;
	}

	@Override
	public Object getItem(int position) {
		return getOrder(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		com.dallalio.order.LotteryOrder order = getOrder(position);
		View view = convertView;
		OrderViewHolder holder = null;
		
		if (convertView != null) {
			holder = (OrderViewHolder)view.getTag();
		}
			
		view = LayoutInflater.from(this.context).inflate(R.layout.list_view_item2, null);
		holder = new OrderViewHolder(this);
		holder.order = order;
		holder.icon = (ImageView)view.findViewById(R.id.ImageView_Game);
		holder.issueText = (TextView)view.findViewById(R.id.TextView_Line1_Left);
		holder.amountText = (TextView)view.findViewById(R.id.TextView_Line2_Left);
		holder.timeText = (TextView)view.findViewById(R.id.TextView_Line3_Left);
		holder.statusText = (TextView)view.findViewById(R.id.TextView_Right_Text);
		holder.statusIcon = (ImageView)view.findViewById(R.id.ImageView_Right_Icon);
		view.setTag(holder);
		
		if (order == null) {
			view = null;
		} else {
			// The lottery id string is parsed to pick the icon resource, so a non-numeric id
			// throws NumberFormatException.
			int resId = AppManager.getInstance().getConfig().getIcon(Integer.parseInt(order.lotteryId));
			
			holder.order = order;
			holder.icon.setImageResource(resId);
			// For issue "045" the label reads 第045期, meaning issue 045.
			holder.issueText.setText(String.format("第%s期", order.issue));
			
			String timeText = "";
			// The time is shown only when tranTime has exactly 14 characters. Characters 4–5, 6–7,
			// 8–9 and 10–11 fill the slots, so "00001122334455" gives 购彩时间:11.22 33:44. Any other
			// length leaves the time blank.
			if (order.tranTime != null && order.tranTime.length() == 14) {
				timeText = String.format("购彩时间:%s.%s %s:%s", order.tranTime.subSequence(4, 6),order.tranTime.subSequence(6, 8),
						order.tranTime.subSequence(8, 10),order.tranTime.subSequence(10, 12));
			}

			// %d needs integral values. For example, a count of 3 and a value of 6 render as 3注6元
			// (3 bets, 6 yuan).
			holder.amountText.setText(String.format("%d注%d元", order.totalCount, order.totalValue));
			holder.timeText.setText(timeText);
			
			String statusText;
			// Maps tranFlag to a label: 000 is processing, 001 is success, 002 and 005 are
			// failure, and 003 is not processed. Any other value, including null, is shown as it
			// is.
			if ("000".equals(order.tranFlag)) {
				statusText = "正在处理";
			} else if ("001".equals(order.tranFlag)) {
				statusText = "处理成功";
			} else if ("002".equals(order.tranFlag)) {
				statusText = "处理失败";
			} else if ("003".equals(order.tranFlag)) {
				statusText = "未处理";
			} else if ("005".equals(order.tranFlag)){
				statusText = "处理失败";
			} else {
				statusText = order.tranFlag;
			}
			
			holder.statusText.setText(statusText);
			// The win icon shows only when awardAmount is above zero. INVISIBLE keeps the icon's
			// space in the row, and a null awardAmount throws.
			holder.statusIcon.setVisibility((order.awardAmount.intValue() > 0) ? View.VISIBLE : View.INVISIBLE);
		}
		
		return view;
	}

}
