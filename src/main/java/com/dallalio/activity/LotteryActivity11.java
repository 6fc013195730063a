/*
 * Lets the user pick numbers from a 33-ball red grid and a 16-ball blue grid, counts the resulting
 * bets, and opens LotteryBuyActivity with a JSON bet slip. Listener objects that receive this
 * activity handle grid clicks, the buttons and the accelerometer. The update methods here keep the
 * per-colour counts and the bet and price total in step with the two NumberGridAdapter selections.
 * onCreate binds the views before building the grids, and onResume clears any selection and
 * registers the shake listener. onPause unregisters that listener, so sensor events arrive only
 * while the screen is in the foreground.
 */
package com.dallalio.activity;

import android.content.Context;
import android.content.Intent;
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

import com.dallalio.AppManager;
import com.dallalio.FinishableActivity;
import com.dallalio.LotteryBets;
import com.dallalio.R;
import com.dallalio.RandomUtils;
import com.dallalio.ViewUtils;

import java.util.List;

/**
 * 红蓝球选号投注界面
 */
public class LotteryActivity11 extends FinishableActivity {

	/**
	 * 彩种ID
	 */
	int lotteryId ;
	
	/**
	 *  期号
	 */
	String issueNo;
	
	/**
	 * 公告信息
	 */
	String notifyText;
	
	/**
	 * 红色球列表
	 */
	GridView redGrid;
	
	/**
	 * 蓝色球列表
	 */
	GridView blueGrid;	

	/**
	 * 已选红色球数量
	 */
	TextView redCountView;
	
	/**
	 * 已选蓝色球数量
	 */
	TextView blueCountView;

	/**
	 * 公告栏
	 */
	TextView notifyView;

	/**
	 * 机选提示布局
	 */
	View overlayView;
	
	/**
	 * Pixels added to the ball image height for each grid row when setupRedGrid and setupBlueGrid
	 * size the two grids.
	 */
	final int cellPadding = 18;
 
	/**
	 * Non-null only while the shake listener is registered; startShakeSensor and stopShakeSensor
	 * use it as that flag.
	 */
	SensorManager sensorManager;
	Vibrator vibrator;
	
	Lottery11ShakeListener shakeListener;
	
	/**
	 * Built fresh on every registration in startShakeSensor and dropped in stopShakeSensor,
	 * together with the listener.
	 */
	Lottery11DelayHandler shakeTimer;
	
	/**
	 * Wall-clock milliseconds of the latest onResume.
	 */
	long resumeTime = 0;
	
	@Override
	public void onBackPressed() {

		// While the random-pick overlay is showing, Back only hides it and the activity stays
		// open.
		if( overlayView.getVisibility() != View.VISIBLE ){

			super.onBackPressed();
			
		} else {
			
			overlayView.setVisibility( View.INVISIBLE );
		}
	}
	
	/**
	 * 根据红色球数量、蓝色球数量计算购买总注数
	 */
	protected long calcCost( int red, int blue ){
		
		// 注数 = 红球组合数 * 蓝球个数
		return ( red >= 6 ? RandomUtils.combinations(red, 6): 0) * blue;
	}
	
	/**
	 * 刷新公告栏文字内容
	 */
	void refreshNotify(){

		// notifyText is null when the starting intent lacked the extra; the board is then blanked
		// instead of parsed as HTML.
		if( notifyView != null ){
			
			if( notifyText == null ) notifyView.setText("");
			else notifyView.setText( Html.fromHtml( notifyText ) );
		}
	}
	 
	/**
	 * 格式化出红色球GridView
	 */
	void setupRedGrid( int work ){
	
		if( redGrid != null ){
		
			// 33 red balls, each drawn with the empty image until selected and with the red image
			// after. The selection state lives in the adapter, and the count and bet methods read
			// it back from there.
			NumberGridAdapter adapter = new NumberGridAdapter(this, 33, R.drawable.btn_ball_empty, R.drawable.btn_ball_red);
			
			redGrid.setAdapter(adapter);
				
			redGrid.setFocusable(true);
			redGrid.setOnItemClickListener(new Lottery11ItemClickListener(this));
			
			// 加载空心球图
			Bitmap b  = BitmapFactory.decodeResource(this.getResources(), R.drawable.btn_ball_empty );
			
			// The empty-ball bitmap is decoded only to measure it, and the grid gets five rows of
			// its height plus cellPadding. A 60-pixel ball, for example, gives (60 + 18) * 5 = 390
			// pixels.
			ViewGroup.LayoutParams layout = redGrid.getLayoutParams();
			layout.height = (b.getHeight() + cellPadding ) * 5;
			redGrid.setLayoutParams( layout );
		}
	};

	/**
	 * 更新总计显示文本
	 */
	void updateTotalText(){
	
		if( redGrid != null && blueGrid != null ){
		
			// Bets come from calcCost, and each bet costs 2 yuan. Seven reds and two blues give
			// combinations(7, 6) * 2 bets, which is 14 bets and 28 yuan if combinations returns n
			// choose k. Fewer than 6 reds give 0.
			int total = (int) calcCost( ((NumberGridAdapter) redGrid.getAdapter()).selectedCount() , ((NumberGridAdapter) blueGrid.getAdapter()).selectedCount() );
			int cost = total * 2;
			
			String f = "<font color=#000>共</font><font color=#ff0000>%d</font><font color=#000>注</font><font color=#ff0000>%d</font><font color=#000>元</font>";
			String s = String.format(f, total, cost );

			TextView textView = (TextView) findViewById(R.id.total_text);
			if( textView != null ) textView.setText( Html.fromHtml( s ) );
		}
	}
	
	void setupBlueGrid( int work ){
		
		if( blueGrid != null ){
		
			// 16 blue balls, sized in three rows by the same rule as the red grid.
			NumberGridAdapter adapter = new NumberGridAdapter(this, 16, R.drawable.btn_ball_empty, R.drawable.btn_ball_blue);
			
			blueGrid.setAdapter(adapter);
			
			blueGrid.setOnItemClickListener(new Lottery11BallItemClickListener(this));
			
			Bitmap b  = BitmapFactory.decodeResource( this.getResources() , R.drawable.btn_ball_empty );
			
			ViewGroup.LayoutParams layout = blueGrid.getLayoutParams();			
			layout.height = (b.getHeight() + cellPadding) * 3; 
			blueGrid.setLayoutParams(layout);
		}
	}
	
	/**
	 * 刷新红色球已选数量
	 */
	void updateRedCount(){

		if( redCountView != null && redGrid != null ){
		
			int total = ((NumberGridAdapter) redGrid.getAdapter()).selectedCount();
			
			String s = "<font color=#000>已选</font><font color=#ff0000>" + total + "</font><font color=#000>个</font>";

			redCountView.setText( Html.fromHtml( s ) );
			
			// The total depends on both grids, so each count refresh redraws it too; when
			// redCountView is missing, the total is not refreshed from here.
			updateTotalText();
		}
	}

	void quickBuy( int cost ){
	
		// Builds the slip through LotteryBets.createBets from the given cost instead of the grid
		// selections. It then launches the purchase screen with the same four extras as submitBet.
		BetSlip betSlip = LotteryBets.createBets(issueNo, lotteryId, cost, 0);

		final String betJson = betSlip.toJson();
	
		Intent intent = new Intent(LotteryActivity11.this, LotteryBuyActivity.class);
		intent.putExtra("lottery_id", lotteryId);
		intent.putExtra("notify_text", notifyText);
		intent.putExtra("bet_json", betJson);
		intent.putExtra("issue_no", issueNo);
		
		startActivity(intent);
	}
	
	/**
	 * 刷新蓝色球已选数量
	 */
	void updateBlueCount(){
		
		if( blueCountView != null && blueGrid != null ){
		
			int total = ((NumberGridAdapter) blueGrid.getAdapter()).selectedCount();
			
			String s = "<font color=#000>已选</font><font color=#1111EE>" + total + "</font><font color=#000>个</font>";
				
			blueCountView.setText( Html.fromHtml( s ) );
			
			updateTotalText();
		}
	}
	
	/**
	 * 机选
	 */
	void randomPick(){
		
		if( redGrid != null ) {
			
			NumberGridAdapter redAdapter = (NumberGridAdapter) redGrid.getAdapter();
			
			// Six reds and one blue is the smallest pick calcCost counts as a bet.
			// notifyDataSetChanged redraws the balls, and the count methods redraw the texts and
			// the total.
			redAdapter.randomSelect( 6 );
			redAdapter.notifyDataSetChanged();
			
			updateRedCount();
		}
		
		if( blueGrid != null ){

			NumberGridAdapter blueAdapter = (NumberGridAdapter) blueGrid.getAdapter();
			
			blueAdapter.randomSelect( 1 );
			blueAdapter.notifyDataSetChanged();
			
			updateBlueCount();
		}
		
	}
	
	/**
	 * 清除已经选择的球
	 */
	void clearSelection(){
		
		if( redGrid != null ) {
			
			NumberGridAdapter redAdapter = (NumberGridAdapter) redGrid.getAdapter();
			
			// Each adapter is cleared and redrawn before its count text, and that count update
			// also refreshes the total.
			redAdapter.clearSelection();
			redAdapter.notifyDataSetChanged();
			
			updateRedCount();
		}
		
		if( blueGrid != null ){

			NumberGridAdapter blueAdapter = (NumberGridAdapter) blueGrid.getAdapter();
			
			blueAdapter.clearSelection();
			blueAdapter.notifyDataSetChanged();
			
			updateBlueCount();
		}
	}
	
	
	void submitBet(){
		
		// An incomplete pick (missing grids, fewer than 6 reds or no blue) returns without any
		// message.
		if( redGrid == null || blueGrid == null ) return; 
		
		NumberGridAdapter redAdapter = (NumberGridAdapter) redGrid.getAdapter();
		int redCount = redAdapter.selectedCount();
		
		if( redCount < 6 ) return ;
		
		NumberGridAdapter blueAdapter = (NumberGridAdapter) blueGrid.getAdapter();
		int blueCount = blueAdapter.selectedCount();

		if( blueCount < 1 ) return;
		
		int cost = (int) calcCost(redCount, blueCount);
		
		// cost holds the bet count, so 10000 bets at 2 yuan each is the 20000-yuan cap named in
		// the message.
		if( cost > 10000 ){
			Toast.makeText(this, "单张彩票不能超过2万", Toast.LENGTH_LONG).show();
			return ;
		}
		
		// buildBetRequest reads both adapters directly, so the grid and count checks above must
		// come first.
		final String betJson = buildBetRequest().toJson();
		
		Intent intent = new Intent(LotteryActivity11.this, LotteryBuyActivity.class);
		intent.putExtra("lottery_id", lotteryId);
		intent.putExtra("notify_text", notifyText);
		intent.putExtra("bet_json", betJson);
		intent.putExtra("issue_no", issueNo);
		
		startActivity(intent);
	}
	
	BetSlip buildBetRequest (){
		
		BetSlip request = new BetSlip();
		
		request.lotteryId = lotteryId;
		request.issue = issueNo;
		request.saleId = 0; 
		
		NumberGridAdapter redAdapter = (NumberGridAdapter) redGrid.getAdapter();
		NumberGridAdapter blueAdapter = (NumberGridAdapter) blueGrid.getAdapter();
		
		List<Integer> redSelected = redAdapter.getSelectedNumbers();
		List<Integer> blueSelected = blueAdapter.getSelectedNumbers();
		
		BetItem item = new BetItem();
		
		StringBuilder sb = new StringBuilder();
		StringBuilder sb2 = new StringBuilder();

		for( Integer r : redSelected ){
			
			// Reds become two-digit, comma-separated numbers, followed by "|" and the blues in the
			// same form, then "^". Reds 1, 5, 9, 12, 20, 33 with blue 7 produce buyText
			// 01,05,09,12,20,33|07^.
			if( sb.length() == 0 ) sb.append( String.format("%02d", r) );
			else sb.append( String.format(",%02d", r));
		}
		
		for( Integer b : blueSelected ){
			
			if( sb2.length() == 0 ) sb2.append( String.format("%02d", b ) );
			else sb2.append( String.format(",%02d", b) );
		}

		sb2.append("^");

		item.buyText = sb.toString() + "|" + sb2.toString();
		item.period = issueNo;
		item.count = (int) calcCost(redSelected.size(), blueSelected.size() );
		// A single bet gets sale id 0 and any multi-bet pick gets 1; request.saleId is copied from
		// the item further down.
		if( item.count == 1 ){
			item.saleId = 0;
		}
		else {
			item.saleId = 1;
		}
		
		StringBuilder sb3 = new StringBuilder();
		
		// showText is HTML for display: reds in red, a plus sign, then blues in blue, each number
		// two digits wide.
		sb3.append("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");
		
		int i = 0 ;
		for( Integer r : redSelected ){
			
			if( i > 0 ) sb3.append(",");
			
			sb3.append( String.format("%02d", r ) );
			
			i ++;
		}
		
		sb3.append("</font>");
		sb3.append("&nbsp;+&nbsp;<font color=#0000ff>");
		
		i = 0 ;
		for( Integer r : blueSelected ){
			
			if( i > 0 ) sb3.append(",");

			sb3.append( String.format("%02d", r ) );
			
			i ++;
		}
		
		sb3.append("</font>");
		
		item.showText = sb3.toString();
		
		request.saleId = item.saleId;
		
		request.addItem( item );
		
		return request;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_activity_11);
		AppManager.getInstance().init(this);
		
		if( getIntent() != null ) {
			
			// Without the extra, the lottery id falls back to 11; notifyText and issueNo stay null
			// when their extras are missing.
			lotteryId = getIntent().getIntExtra("lottery_id", 11 );
			notifyText = getIntent().getStringExtra("notify_text");
			issueNo = getIntent().getStringExtra("issue_no");
		}
		
		// 设置头部彩种名称
		TextView lotteryName = (TextView) findViewById(R.id.lottery_face_title);
		String workName = AppManager.getInstance().getConfig().getName(lotteryId);
		if( lotteryName != null ) lotteryName.setText( workName );

		// 设置玩法规则
		String text = RandomUtils.readAssetText( getResources(), String.format("explain/lottery_%02d_%d.html", lotteryId, 0 ) );
		// The rule text comes from an asset named by lottery id and play type 0, for example
		// explain/lottery_11_0.html for id 11.
		ViewUtils.setHtmlText( this , R.id.static_help_htmltext , text );
		
		// 子控件绑定
		notifyView = (TextView) findViewById(R.id.lottery_notify_text);

		redCountView = (TextView) findViewById(R.id.choose_red_count);
		blueCountView = (TextView) findViewById(R.id.choose_blue_count);

		redGrid = (GridView) findViewById(R.id.red_balls_grid);
		blueGrid = (GridView) findViewById(R.id.blue_balls_grid);
		
		// 机选页面
		overlayView = (View) findViewById(R.id.shaker_overlay);

		// The views must be looked up before this point, since both setup methods and
		// refreshNotify skip their work when their view is null.
		setupRedGrid( this.lotteryId );
		setupBlueGrid( this.lotteryId );
		
		refreshNotify();
		
		// One listener instance handles all six buttons.
		Lottery11ButtonClickListener listener = new Lottery11ButtonClickListener(this);

		ViewUtils.setOnClickListener(this, R.id.common_back, listener );
		ViewUtils.setOnClickListener(this, R.id.lottery_button_explain, listener );		
		ViewUtils.setOnClickListener(this, R.id.common_title_right, listener );

		ViewUtils.setOnClickListener(this, R.id.lottery_button_clear, listener );
		ViewUtils.setOnClickListener(this, R.id.lottery_button_auto, listener );
		ViewUtils.setOnClickListener(this, R.id.lottery_button_confirm, listener );
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		// Unregistering here keeps accelerometer events from reaching the activity while it is not
		// in the foreground.
		stopShakeSensor();
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// Each return to the screen starts with an empty pick and freshly drawn counts.
		clearSelection();
		updateRedCount();
		updateBlueCount();

		startShakeSensor();

		resumeTime = System.currentTimeMillis();
	}
	
	void startShakeSensor(){

		// The null check makes repeated calls register only one listener.
		if (sensorManager == null) {
			
			shakeTimer = new Lottery11DelayHandler( this );
			
			sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

			shakeListener = new Lottery11ShakeListener( this );

			// Accelerometer readings at SENSOR_DELAY_NORMAL go to shakeListener, which holds this
			// activity.
			sensorManager.registerListener(
					shakeListener,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}
	
	void stopShakeSensor(){
		
		if (sensorManager != null) {
		
			sensorManager.unregisterListener(shakeListener);
			
			// Clearing the manager lets the next startShakeSensor register again.
			sensorManager = null;
		}
		
		if( shakeTimer != null ) shakeTimer = null;
	}
}
