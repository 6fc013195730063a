/*
 * An activity where the user picks numbers from a red grid and a blue grid, sees the bet count and
 * price update live, and hands a JSON bet slip to LotteryBuyActivity. onCreate reads the lottery
 * id, notify text and issue number from the intent, then builds both grids and routes six buttons
 * to one shared click listener. The selection state lives only in the two NumberGridAdapter
 * instances. The count, total, submit and order-building code all read it back from there.
 * onResume clears the picks and registers an accelerometer listener, and onPause unregisters it.
 */
package com.dallalio.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.dallalio.FinishableActivity;
import com.dallalio.R;
import com.dallalio.RandomUtils;
import com.dallalio.ViewUtils;
import com.dallalio.AppManager;
import com.dallalio.LotteryBets;

import java.util.List;

public class LotteryActivity13 extends FinishableActivity{
	
	int lotteryId;
	String notifyText;
	String issueNo;
	
	GridView redGrid;
	GridView blueGrid;
	TextView redCountView;
	TextView blueCountView;
	TextView explainView;
	View overlayView;
	
	SensorManager sensorManager;
	Vibrator vibrator;
	Lottery13ShakeListener shakeListener;
	Lottery13DelayHandler shakeDetector;
	
	/**
	 * Holds the wall-clock milliseconds of the latest onResume.
	 */
	long lastResumeTime = 0;
	/**
	 * Extra pixels added to each ball bitmap's height when sizing a grid row.
	 */
	final int itemPadding = 18;
		
	/**
	 * Sends a bet that LotteryBets builds for the given sale id, with no grid picks. It passes the
	 * same four extras that submitBet uses.
	 */
	void startQuickBuy(int saleId){
		String orderJson = LotteryBets.createBets(issueNo, lotteryId, saleId, 0).toJson();
		Intent intent = new Intent(this,LotteryBuyActivity.class);
		intent.putExtra("lottery_id",lotteryId);
		intent.putExtra("notify_text", notifyText);
		intent.putExtra("bet_json",orderJson);
		intent.putExtra("issue_no", issueNo);
		this.startActivity(intent);
	}
		
  
	/**
	 * Calls updateTotal after rendering so the combined bet count and price always match the new
	 * blue count.
	 */
	void updateBlueCount(){
		if(blueCountView!=null && blueGrid!=null){
			int count = ((NumberGridAdapter)blueGrid.getAdapter()).selectedCount();
			StringBuilder sb = new StringBuilder();
			sb.append("<font color=#000>已选</font><font color=#1111EE>").append(count).append("</font><font color=#000>个</font>");
			blueCountView.setText(Html.fromHtml(sb.toString()));
			updateTotal();
		}
	}
	
	/**
	 * Picks 5 red and 2 blue, the smallest selection that makes one bet. notifyDataSetChanged
	 * redraws the balls, and each count update also recomputes the total.
	 */
	void randomPick(){
		if(redGrid!=null){
			NumberGridAdapter adapter = (NumberGridAdapter)redGrid.getAdapter();
			adapter.randomSelect(5);
			adapter.notifyDataSetChanged();
			updateRedCount();
		}
		if(blueGrid!=null){
			NumberGridAdapter adapter = (NumberGridAdapter)blueGrid.getAdapter();
			adapter.randomSelect(2);
			adapter.notifyDataSetChanged();
			updateBlueCount();
		}
	}
	
	void clearSelection(){
		if(redGrid!=null){
			NumberGridAdapter adapter = (NumberGridAdapter)redGrid.getAdapter();
			adapter.clearSelection();
			adapter.notifyDataSetChanged();
			updateRedCount();
		}
		if(blueGrid!=null){
			NumberGridAdapter adapter = (NumberGridAdapter)blueGrid.getAdapter();
			adapter.clearSelection();
			adapter.notifyDataSetChanged();
			updateBlueCount();
		}
	}
	
	/**
	 * Returns silently when fewer than 5 red or 2 blue are chosen. For example, 10 red and 4 blue
	 * give 252 * 6 = 1512 bets, which passes the 10000 limit, while 35 red and 12 blue give 324632
	 * * 66 and are refused.
	 */
	void submitBet(){
		if(redGrid!=null && blueGrid!=null ){
			int redSize =  ((NumberGridAdapter)redGrid.getAdapter()).selectedCount();
			if(redSize < 5) 
				return;
			int blueSize =  ((NumberGridAdapter)blueGrid.getAdapter()).selectedCount();
			if(blueSize < 2) 
				return;
			long count = countBets(redSize,blueSize);
			if((int)count>10000){
				Toast.makeText(this, "单张彩票不能超过2万", Toast.LENGTH_LONG).show();
				return;
			}
			BetSlip order = buildBetOrder();
			String orderJson = order.toJson();
			Intent intent = new Intent(this,LotteryBuyActivity.class);
			intent.putExtra("lottery_id",lotteryId);
			intent.putExtra("notify_text", notifyText);
			intent.putExtra("bet_json",orderJson);
			intent.putExtra("issue_no", issueNo);
			this.startActivity(intent);
		}
	}
	
	/**
	 * When the overlay is showing, back only hides it, and a second press leaves the activity.
	 */
	@Override
	public void onBackPressed(){
		if(overlayView.getVisibility() == View.VISIBLE)
			overlayView.setVisibility(View.INVISIBLE);
		else
			super.onBackPressed();
	}		
	
	@Override
	protected void onPause(){
		super.onPause();
		stopShakeListening();
	}	
	
	/**
	 * Clears the picks on every resume, so returning from the buy screen starts empty. Listening
	 * is restarted because onPause stopped it.
	 */
	@Override
	protected void onResume(){
		super.onResume();
		clearSelection();
		startShakeListening();
		updateRedCount();
		updateBlueCount();
		lastResumeTime = System.currentTimeMillis();
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lottery_13);	
		AppManager.getInstance().init(this);		
		if(getIntent()!=null){
			// Falls back to lottery 13 when the extra is absent.
			lotteryId = getIntent().getIntExtra("lottery_id",13);
			notifyText = getIntent().getStringExtra("notify_text");
			issueNo = getIntent().getStringExtra("issue_no");
		}
		TextView titleView = (TextView)findViewById(R.id.lotteryName);
		String name = AppManager.getInstance().getConfig().getName(lotteryId);
		if(titleView!=null)
			titleView.setText(name);
		
		Resources rs = getResources();		
		// Lottery 13 reads the asset "explain/lottery_13_0.html".
		String html = RandomUtils.readAssetText(rs,String.format("explain/lottery_%02d_%d.html",lotteryId,0));
		ViewUtils.setHtmlText(this, R.id.explainText, html);
		explainView = (TextView)findViewById(R.id.notifyText);
		redCountView = (TextView)findViewById(R.id.redCount);
		blueCountView = (TextView)findViewById(R.id.blueCount);
		redGrid = (GridView)findViewById(R.id.redGrid);
		blueGrid = (GridView)findViewById(R.id.blueGrid);
		overlayView = findViewById(R.id.overlay);
		
		// The grids must get their adapters before the count updates, because those updates cast
		// and query getAdapter() whenever the grid view exists.
		setupRedGrid(lotteryId);
		setupBlueGrid(lotteryId);
		updateRedCount();
		updateBlueCount();
		updateNotifyText();
		
		// One listener instance serves all six buttons.
		View.OnClickListener listener = new Lottery13ButtonClickListener(this); 
		ViewUtils.setOnClickListener(this,R.id.common_title_right,listener);
		ViewUtils.setOnClickListener(this,R.id.lottery_button_clear,listener);
		ViewUtils.setOnClickListener(this,R.id.lottery_button_auto,listener);
		ViewUtils.setOnClickListener(this,R.id.lottery_button_explain,listener);
		ViewUtils.setOnClickListener(this,R.id.common_back,listener);
		ViewUtils.setOnClickListener(this,R.id.lottery_button_confirm,listener);
	}		
	
	// number of bets: 5 of the chosen red balls times 2 of the chosen blue balls
	protected long countBets(int red,int blue){
		// Fewer than 5 red or 2 blue yields 0 bets instead of an invalid combination. For example,
		// 6 red and 3 blue give 6 * 3 = 18.
		long r = (red  < 5 ? 0 : RandomUtils.combinations(red, 5));
		long b = (blue < 2 ? 0 : RandomUtils.combinations(blue, 2));
		return r * b;
	}		
	
	void updateNotifyText(){
		if(explainView == null)
			return;
		if(notifyText == null){
			explainView.setText("");
		}else{
			explainView.setText(Html.fromHtml(notifyText));
		}
	}
	void setupRedGrid(int lotteryId){
		if(redGrid!=null){
			Resources res = getResources();
			ViewUtils.setTextView(this, R.id.redLabel, res.getString(R.string.select_red));
			// 35 cells, drawn with the normal background or the red background when selected.
			NumberGridAdapter adapter = new NumberGridAdapter(this, 35, R.drawable.ball_normal_bg,R.drawable.ball_red_bg);
			redGrid.setAdapter(adapter);
			redGrid.setFocusable(true);
			redGrid.setOnItemClickListener(new Lottery13ItemClickListener(this));
			
			// The grid height is fixed to fit 5 rows: with a 60-pixel ball bitmap it is (60 + 18)
			// * 5 = 390 pixels.
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ball_normal_bg);
			ViewGroup.LayoutParams lp = redGrid.getLayoutParams();
			lp.height = (bitmap.getHeight() + itemPadding) * 5; 
			redGrid.setLayoutParams(lp);
		}		
	}	
	
	void setupBlueGrid(int lotteryId){
		if(blueGrid!=null){
			Resources res = getResources();
			ViewUtils.setTextView(this, R.id.blueLabel, res.getString(R.string.select_blue));
			// 12 cells, drawn with the normal or the blue background.
			NumberGridAdapter adapter = new NumberGridAdapter(this, 12, R.drawable.ball_normal_bg,R.drawable.ball_blue_bg);
			blueGrid.setAdapter(adapter);
			blueGrid.setOnItemClickListener(new Lottery13BallItemClickListener(this));
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ball_normal_bg);
			ViewGroup.LayoutParams lp = blueGrid.getLayoutParams();
			// Sized for 2 rows with the same per-row formula as the red grid.
			lp.height = (bitmap.getHeight() + itemPadding) * 2; 
			blueGrid.setLayoutParams(lp);
		}		
	}	
	
	void updateRedCount(){
		if(redCountView!=null && redGrid!=null){
			int count = ((NumberGridAdapter)redGrid.getAdapter()).selectedCount();
			StringBuilder sb = new StringBuilder();
			sb.append("<font color=#000>已选</font><font color=#ff0000>").append(count).append("</font><font color=#000>个</font>");
			redCountView.setText(Html.fromHtml(sb.toString()));
			updateTotal();
		}
	}
	
	void updateTotal(){

		if(redGrid!=null && blueGrid!=null ){
			int redSize = ((NumberGridAdapter)redGrid.getAdapter()).selectedCount();
			int blueSize = ((NumberGridAdapter)blueGrid.getAdapter()).selectedCount();
			int count = (int)countBets(redSize,blueSize);
			StringBuilder buf = new StringBuilder();
			buf.append("<font color=#000>共</font>").append("<font color=#ff0000>").append(String.valueOf(count));
			buf.append("</font>").append("<font color=#000>注</font>");
			// Each bet costs 2 here, so 18 bets show as 36.
			buf.append("<font color=#ff0000>").append(String.valueOf(count * 2));
			buf.append("</font>").append("<font color=#000>元</font>");
			TextView betStatus = (TextView)findViewById(R.id.betStatus);
			if(betStatus != null)
				betStatus.setText(Html.fromHtml(buf.toString()));
		}
	}	
		
	/**
	 * Reads the current picks from both adapters and encodes them two ways. buyText holds the red
	 * numbers, then "|", the blue numbers and a final "^". showText holds the same numbers
	 * comma-separated in HTML colour spans. For example, reds 01,05,12,20,33 with blues 03,07 give
	 * 1 bet and buyText "0105122033|0307^". Choosing a sixth red gives 6 bets, so each group gains
	 * a leading "*".
	 */
	BetSlip buildBetOrder(){
		BetSlip order = new BetSlip();
		order.lotteryId = this.lotteryId;
		order.issue = this.issueNo;
		order.saleId = 0;
		List<Integer> redSelected =  ((NumberGridAdapter)redGrid.getAdapter()).getSelectedNumbers();
		List<Integer> blueSelected =  ((NumberGridAdapter)blueGrid.getAdapter()).getSelectedNumbers();
		
		BetItem item = new BetItem();
		StringBuilder buyText = new StringBuilder(); 
		StringBuilder showText = new StringBuilder();
		
		item.period = this.issueNo;
		item.count = (int)countBets(redSelected.size(),blueSelected.size());
		// A single bet uses sale id 0, and any other count uses 1.
		item.saleId = (item.count==1 ? 0 : 1);  
		
		if(item.saleId == 1)
			buyText.append('*');
		showText.append("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");
		for(int i = 0 , j = redSelected.size() ; i < j ; ++i){
			int redValue = redSelected.get(i);
			if(i>0){
				showText.append(",");
			}			
			buyText.append(String.format("%02d",redValue));
			showText.append(String.format("%02d",redValue));
		}
		buyText.append('|');
		if(item.saleId == 1)
			buyText.append('*');
		showText.append("</font><font color=#000>&nbsp;+&nbsp;</font><font color=#0000ff>");
		for(int i = 0 , j = blueSelected.size() ; i < j ; ++i){
			int blueValue = blueSelected.get(i);
			if(i>0){
				showText.append(",");
			}			
			buyText.append(String.format("%02d",blueValue));
			showText.append(String.format("%02d",blueValue));
		}		
		buyText.append("^");
		showText.append("</font>");
		item.buyText = buyText.toString();
		item.showText = showText.toString();
		order.addItem(item);
		// The order's sale id copies the item's sale id so the two always agree.
		order.saleId = item.saleId;
		return order;
	}
	
	/**
	 * A null sensorManager marks the state as "not registered", so a repeated resume never
	 * registers a second listener.
	 */
	void startShakeListening(){
		if(sensorManager==null){
			shakeDetector = new Lottery13DelayHandler(this);
			sensorManager = (SensorManager)this.getSystemService(SENSOR_SERVICE);
			vibrator = (Vibrator)this.getSystemService(VIBRATOR_SERVICE);
			shakeListener = new Lottery13ShakeListener(this);
			sensorManager.registerListener(shakeListener,sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL);
		}
	}	
	/**
	 * Setting the manager back to null lets the next startShakeListening register again.
	 */
	void stopShakeListening(){
		if(sensorManager!=null){
			sensorManager.unregisterListener(shakeListener);
			sensorManager = null;
		}
		if(shakeDetector!=null){
			shakeDetector = null;
		}
	}	
}
