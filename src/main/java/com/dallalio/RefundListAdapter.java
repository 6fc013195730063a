/*
 * Adapter over a list of Contract records. getView reuses row views through a ViewHolder3 stored
 * as the view tag. It fills the name, code, count and status, plus a sign date reformatted to
 * yyyy-MM-dd. The action button is shown only for status codes 001, 004 and 005. Each button gets
 * a RefundClickListener for its row's contract, and the handler field is where RefundSubmitTask
 * posts the cancel reply.
 */
package com.dallalio;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dallalio.bill.Contract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RefundListAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	/**
	 * Raw list; every element is cast to Contract in getView, so any other element type fails
	 * there.
	 */
	private ArrayList items;
	/**
	 * Created when the adapter is constructed, so it binds to the looper of the thread that builds
	 * the adapter, and the cancel results are shown there.
	 */
	Handler handler = new RefundListHandler(this);
	
	public RefundListAdapter(ArrayList items,Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder3 holder;
		// Inflation and findViewById run only for new rows; recycled views take their holder back
		// from the tag.
		if(convertView==null){
			holder = new ViewHolder3(this);
			convertView = inflater.inflate(R.layout.t031_item, null);
			holder.actionButton = (Button)convertView.findViewById(R.id.actionButton);
			holder.nameView = (TextView)convertView.findViewById(R.id.nameView);
			holder.codeView = (TextView)convertView.findViewById(R.id.codeView);
			holder.countView = (TextView)convertView.findViewById(R.id.financeView);
			holder.statusView = (TextView)convertView.findViewById(R.id.statusView);
			holder.dateView = (TextView)convertView.findViewById(R.id.createDateView);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder3)convertView.getTag();
		}
		
		// getEndDate supplies the key passed to getBusinessName, and the name returned is what is
		// shown.
		holder.nameView.setText(DallaLioApp.getInstance().getBusinessName(((Contract)items.get(position)).getEndDate()));
		holder.codeView.setText(((Contract)items.get(position)).getRent());
		holder.countView.setText(((Contract)items.get(position)).getSigner()+"");
		SimpleDateFormat format;
		// The pattern is chosen by separator: a sign date containing "/" is parsed with slashes,
		// and any other with dashes. Both patterns expect a time of day after the date.
		if(((Contract)items.get(position)).getSignDate().indexOf("/")>=0){
			format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		}else{
			format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
		
		// If parsing fails, date stays null and the original string is shown unchanged in place of
		// the reformatted date.
		Date date = null;
		try {
			date = format.parse(((Contract)items.get(position)).getSignDate());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		format = new SimpleDateFormat("yyyy-MM-dd");
		
		holder.dateView.setText(date == null ? ((Contract)items.get(position)).getSignDate() : format.format(date));
		
		holder.statusView.setText(DallaLioApp.getInstance().getStatusText(((Contract)items.get(position)).getRemarkText()));
		// Only these three status codes show the button; INVISIBLE keeps its layout space, so the
		// rows stay aligned.
		if(((Contract)items.get(position)).getRemarkText().equals("001")||((Contract)items.get(position)).getRemarkText().equals("004")
				||((Contract)items.get(position)).getRemarkText().equals("005")){
			holder.actionButton.setVisibility(View.VISIBLE);
		}else{
			holder.actionButton.setVisibility(View.INVISIBLE);
		}
		
		// A fresh listener is set on every bind, so a recycled button always refers to the
		// contract now at that position.
		holder.actionButton.setOnClickListener(new RefundClickListener(this,(Contract)items.get(position)));
		
		return convertView;
	}

}
