package com.dallalio.rrwl.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.qrcode.QrCodeBuilder;
import com.dallalio.rrwl.R;
import com.dallalio.rrwl.customviews.MyButton;
import com.dallalio.rrwl.model.ItemDetail;
import com.dallalio.rrwl.util.FloatRounding;
import com.dallalio.rrwl.util.StatusCodes;
import com.dallalio.rrwl.util.DateUtil;

import java.util.ArrayList;

/**
 * Binds ItemDetail records to item_task rows: texts, a summed amount, a status label and icon
 * chosen from StatusCodes.taskStatusCode of getPrice(), a photo or generated QR code, and an
 * action button. The first bind of a row that has no image but a non-empty getStatus() builds a QR
 * bitmap and stores it on the item through setImage, so later binds reuse it. Action clicks reach
 * the shared handler through TaskClickListener. setItems replaces the list and redraws.
 */
public class TaskListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	Handler handler;

	public TaskListAdapter(Context context, ArrayList items, Handler handler) {
		this.context = context;
		this.items = items;
		this.handler = handler;
	}

	private void bindItem(TaskViewHolder holder, int index) {
		ItemDetail item = (ItemDetail) items.get(index);
		holder.titleView.setText(item.getOwner());
		holder.labelView.setText("\u4efb\u52a1\u8be6\u60c5:");
		holder.dateView.setText(item.getSubtitle());

		holder.infoView.setText(DateUtil.hoursBetween(item.getLocation(), item.getOwner()));
		
		// Both strings must parse as floats. Non-numeric text throws NumberFormatException and
		// null throws NullPointerException, either of which stops the bind. For example, "12.5"
		// and "3.25" sum to 15.75 before rounding to one decimal.
		Float total = Float.parseFloat(item.getTime()) + Float.parseFloat(item.getContent());
		
		holder.amountView.setText("\uffe5" + FloatRounding.roundOneDecimal(total));
		
		// The fixed label replaces the raw status only when getCode() equals the given text and
		// the code is 6; otherwise the getPrice() text is shown as it is. getCode() must be
		// non-null.
		if(item.getCode().equals("\u662f") && StatusCodes.taskStatusCode(item.getPrice()) == 6)
		{
			
			holder.statusView.setText("\u63a5\u53d7\u7533\u8bf7");
		}
		else
		{
			holder.statusView.setText(item.getPrice());
		}

		// The icon starts hidden. At most one of the four checks matches, since each tests the
		// same code; any code other than 1, 2, 3 or 4 leaves it hidden.
		holder.statusIcon.setVisibility(View.INVISIBLE);
		if(StatusCodes.taskStatusCode(item.getPrice()) == 1)
		{
			holder.statusIcon.setImageResource(R.drawable.task_status_2);
			holder.statusIcon.setVisibility(View.VISIBLE);
		}
		
		if(StatusCodes.taskStatusCode(item.getPrice()) == 2)
		{
			holder.statusIcon.setImageResource(R.drawable.task_status_3);
			holder.statusIcon.setVisibility(View.VISIBLE);
		}
		
		if(StatusCodes.taskStatusCode(item.getPrice()) == 4)
		{
			holder.statusIcon.setImageResource(R.drawable.task_status_7);
			holder.statusIcon.setVisibility(View.VISIBLE);
		}
		if(StatusCodes.taskStatusCode(item.getPrice()) == 3)
		{
			holder.statusIcon.setImageResource(R.drawable.task_status_1);
			holder.statusIcon.setVisibility(View.VISIBLE);
		}
		
		// Hiding the photo first stops a recycled row from showing the bitmap of its previous item
		// when neither branch below applies.
		holder.photoView.setVisibility(View.INVISIBLE);
		if(item.getImage() != null)
		{
			holder.photoView.setImageBitmap(item.getImage());
			holder.photoView.setVisibility(View.VISIBLE);
		}
		else
		{
			if(item.getStatus() != null && item.getStatus().length() > 0)
			{
				// A 100 by 100 bitmap is built from the getStatus() text. Storing it on the item
				// means the builder runs once per item rather than on every scroll.
				QrCodeBuilder qrCodeBuilder = new QrCodeBuilder(context,100,100, item.getStatus(),"hft_rrwl","hft_rrwl.png");
				item.setImage(qrCodeBuilder.createBitmap());
				holder.photoView.setImageBitmap(item.getImage());
				holder.photoView.setVisibility(View.VISIBLE);
			}
		}	
		
				// The listener is rebuilt on each bind, so a recycled row reports its current
				// index.
				holder.actionButton.setOnClickListener(new TaskClickListener(this,index));
				// The button shows only for status code 1 when getPhone() is exactly "0";
				// otherwise GONE removes it from the layout. getPhone() must be non-null.
				if(StatusCodes.taskStatusCode(item.getPrice()) == 1 && item.getPhone().equals("0"))
				{
					holder.actionButton.setVisibility(View.VISIBLE);
				}
				else
				{
					holder.actionButton.setVisibility(View.GONE);
				}

	}

	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TaskViewHolder holder;

		// Each of the nine child views is looked up once per inflated view; recycled views reuse
		// the holder from their tag.
		if (convertView == null) {
			holder = new TaskViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_task, null);
			holder.photoView = (ImageView) convertView.findViewById(R.id.imageViewPhoto);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.imageViewStatus);
			holder.titleView = (TextView) convertView.findViewById(R.id.textViewTaskTitle);
			holder.labelView = (TextView) convertView.findViewById(R.id.textViewTaskLabel);
			holder.dateView = (TextView) convertView.findViewById(R.id.textViewDate);
			holder.infoView = (TextView) convertView.findViewById(R.id.textViewInfo);
			holder.amountView = (TextView) convertView.findViewById(R.id.textViewAmount);
			holder.statusView = (TextView) convertView.findViewById(R.id.textViewStatus);
			holder.actionButton = (MyButton) convertView.findViewById(R.id.buttonTaskAction);
			convertView.setTag(holder);

		} else {
			holder = (TaskViewHolder) convertView.getTag();
		}
		bindItem(holder, position);
		return convertView;
	}

}
