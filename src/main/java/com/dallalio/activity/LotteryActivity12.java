/*
 * Runs a three-digit number game with three play types chosen by a spinner, each picking from
 * 10-ball grids, and turns the pick into a bet slip opened in LotteryBuyActivity. Play type 0
 * takes numbers for each of three positions, while types 1 and 2 use only the first grid.
 * countBets works out the bet count for the current type, and buildBetRequest encodes the same
 * pick as buyText, showText and sale ids. onCreate wires the buttons, then builds the grids in
 * initViews. onResume clears everything, registers the shake listener and refreshes the texts, and
 * onPause unregisters the listener.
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
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dallalio.FinishableActivity;
import com.dallalio.LotteryBets;
import com.dallalio.R;
import com.dallalio.RandomUtils;
import com.dallalio.ViewUtils;

import java.util.List;

/**
 * 三位数字选号投注界面，支持多种玩法
 */
public class LotteryActivity12 extends FinishableActivity {
	
	/**
	 * 彩种ID
	 */
	int lotteryId;
	
	/**
	 * 期号
	 */
	String issueNo;
	
	/**
	 * 公告信息
	 */
	String notifyText;
	
	/**
	 * 玩法选择
	 */
	Spinner playTypeSpinner;
	
	/**
	 * 第一个号码列表
	 */
	GridView firstGrid;
	
	/**
	 * 第二个号码列表
	 */
	GridView secondGrid;
	
	/**
	 * 第三个号码列表
	 */
	GridView thirdGrid;
	
	/**
	 * 当前第一个列表选中的号码个数显示
	 */
	TextView firstCountView;

	/**
	 * 当前第二个列表选中的号码个数显示
	 */
	TextView secondCountView;
	
	/**
	 * 当前第三个列表选中的号码个数显示
	 */
	TextView thirdCountView;
	
	/**
	 * 声明相关提示
	 */
	View tipsView;	
	
	/**
	 * 机选提示
	 */
	View overlayView;
	
	/**
	 * 公告栏
	 */
	TextView notifyView;
	
	/**
	 * Non-null only while the shake listener is registered; startShakeSensor and stopShakeSensor
	 * use it as that flag.
	 */
	SensorManager sensorManager;
	Vibrator vibrator;
	
	Lottery12ShakeListener shakeDetector;
	Lottery12DelayHandler resetTimer;
	
	/**
	 * Scrolled back to the top whenever clearGrids runs.
	 */
	ScrollView scrollView;
	
	/**
	 * 是否仅组选两位
	 */
	boolean pairOnly = false;
	
	/**
	 * Wall-clock milliseconds of the latest onResume.
	 */
	long resumeTime = 0;

	@Override
	public void onBackPressed() {
		
		// Back first hides a visible random-pick overlay; only when none is showing does it leave
		// the screen.
		if( overlayView != null && overlayView.getVisibility() == View.VISIBLE ){
			
			overlayView.setVisibility( View.INVISIBLE );
						
		} else {
			
			super.onBackPressed();
		}
	}
	
	/**
	 * 初始化三个列表，并初始化彩种玩法下拉框
	 */
	void initViews(){
	
		firstCountView = (TextView) findViewById(R.id.first_choose_count_textview);
		secondCountView = (TextView) findViewById(R.id.second_choose_count_textview);
		thirdCountView = (TextView) findViewById(R.id.third_choose_count_textview);
		
		tipsView = findViewById(R.id.tips_area_view);
		
		scrollView = (ScrollView) findViewById(R.id.lottery_content_scrollview);
		
		// The spinner lists the lottery12_play_mode entries, and its selected position is the play
		// type, 0 to 2, that every other method branches on.
		String[] modeList = getResources().getStringArray( R.array.lottery12_play_mode );

		playTypeSpinner = (Spinner) findViewById(R.id.play_mode_spinner);
		
		getResources().getStringArray( R.array.lottery12_sub_play_mode );
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.xml_spinner, modeList );
		
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		playTypeSpinner.setAdapter( adapter );
		playTypeSpinner.setOnItemSelectedListener( new Lottery12SpinnerListener(this) );
		
		// 第一个列表初始化
		firstGrid = (GridView) findViewById(R.id.lottery_number_grid_0);
		// Each position grid has 10 balls and its own adapter, so the three selections are
		// independent.
		NumberGridAdapter gridAdapter = new NumberGridAdapter( this , 10, R.drawable.btn_ball_empty, R.drawable.btn_ball_red, 0 );
		
		firstGrid.setAdapter( gridAdapter );
		firstGrid.setOnItemClickListener( new Lottery12BallItemClickListener( this ) );
		
		// 第二个列表初始化
		secondGrid = (GridView) findViewById(R.id.lottery_number_grid_1);
		gridAdapter = new NumberGridAdapter( this , 10, R.drawable.btn_ball_empty, R.drawable.btn_ball_red, 0 );
		
		secondGrid.setAdapter( gridAdapter );
		secondGrid.setOnItemClickListener( new Lottery12BallItemClickListener( this ) );
		
		// 第三个列表初始化
		thirdGrid = (GridView) findViewById(R.id.lottery_number_grid_2);
		gridAdapter = new NumberGridAdapter( this , 10, R.drawable.btn_ball_empty, R.drawable.btn_ball_red, 0 );
		
		thirdGrid.setAdapter( gridAdapter );
		thirdGrid.setOnItemClickListener( new Lottery12BallItemClickListener( this ) );
		

		// 加载空心球图
		Bitmap b  = BitmapFactory.decodeResource(this.getResources(), R.drawable.btn_ball_empty );
		
		// Each grid is sized for two rows of ball image height plus 18 pixels; a 60-pixel ball
		// gives (60 + 18) * 2 = 156 pixels.
		ViewGroup.LayoutParams layout = firstGrid.getLayoutParams();
		layout.height = (b.getHeight() + 18 ) * 2;
		firstGrid.setLayoutParams( layout );
		
		layout = secondGrid.getLayoutParams();
		layout.height = (b.getHeight() + 18 ) * 2;
		secondGrid.setLayoutParams( layout );
		
		layout = thirdGrid.getLayoutParams();
		layout.height = (b.getHeight() + 18 ) * 2;
		thirdGrid.setLayoutParams( layout );
	}
	
	
	/**
	 * 获取当前选中的玩法
	 */
	int getPlayType(){
		
		// Before initViews the spinner is null, and every caller then sees play type 0.
		return playTypeSpinner == null ? 0 : playTypeSpinner.getSelectedItemPosition();
	}

	/**
	 * 清除所有选中
	 */
	void clearGrids(){
	
		// Returns while the spinner does not exist yet, so calls made before initViews do nothing.
		if( playTypeSpinner == null ) return;
		
		if( firstGrid != null ){

			NumberGridAdapter adapter = (NumberGridAdapter) firstGrid.getAdapter();
			adapter.clearSelection();
			adapter.notifyDataSetChanged();
		}
		
		if( secondGrid != null ){

			NumberGridAdapter adapter = (NumberGridAdapter) secondGrid.getAdapter();
			adapter.clearSelection();
			adapter.notifyDataSetChanged();
		}
		
		if( thirdGrid != null ){

			NumberGridAdapter adapter = (NumberGridAdapter) thirdGrid.getAdapter();
			adapter.clearSelection();
			adapter.notifyDataSetChanged();
		}
	
		// The texts are refreshed after the adapters are cleared so that they show zero;
		// updateRuleLink loads the explanation for the current play type.
		updateTotal();
		updateRuleLink();
		refreshCounts();

		final int playType = getPlayType();

		// The tips area is shown only for play type 0.
		if( tipsView != null ) tipsView.setVisibility( playType == 0 ? View.VISIBLE : View.INVISIBLE );

		scrollView.scrollTo( 0, 0 );
	}
	
	/**
	 * 自动填充列表，根据不同的玩法
	 */
	void autoFillGrids(){

		// Random picks match each type's minimum bet: one number per position for type 0, and two
		// or three numbers in the first grid for types 1 and 2. This method does not itself call
		// updateTotal or refreshCounts.
		if( getPlayType() == 0 ){

			if( firstGrid != null ){

				NumberGridAdapter adapter = (NumberGridAdapter) firstGrid.getAdapter();
				adapter.randomSelect(1);
				adapter.notifyDataSetChanged();
			}
			
			if( secondGrid != null ){

				NumberGridAdapter adapter = (NumberGridAdapter) secondGrid.getAdapter();
				adapter.randomSelect(1);
				adapter.notifyDataSetChanged();
			}
			
			if( thirdGrid != null ){

				NumberGridAdapter adapter = (NumberGridAdapter) thirdGrid.getAdapter();
				adapter.randomSelect(1);
				adapter.notifyDataSetChanged();
			}
			
		} else if( 1 == getPlayType() ){

			if( firstGrid != null ){

				NumberGridAdapter adapter = (NumberGridAdapter) firstGrid.getAdapter();
				adapter.randomSelect(2);
				adapter.notifyDataSetChanged();
			}
			
		} else if( 2 == getPlayType() ){

			if( firstGrid != null ){

				NumberGridAdapter adapter = (NumberGridAdapter) firstGrid.getAdapter();
				adapter.randomSelect(3);
				adapter.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * 重置列表选择
	 */
	void resetSelection(){
		
		// Clears the pair-only flag and the adapters but not the texts; onResume follows with
		// clearGrids, which redraws them.
		pairOnly = false;
		
		if( firstGrid != null ){
			
			NumberGridAdapter adapter = (NumberGridAdapter) firstGrid.getAdapter();
			adapter.clearSelection();
			adapter.notifyDataSetChanged();
		}
		
		if( secondGrid != null ){
			
			NumberGridAdapter adapter = (NumberGridAdapter) secondGrid.getAdapter();
			adapter.clearSelection();
			adapter.notifyDataSetChanged();
		}
		
		if( thirdGrid != null ){
			
			NumberGridAdapter adapter = (NumberGridAdapter) thirdGrid.getAdapter();
			adapter.clearSelection();
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 显示已选号码个数
	 */
	void showCount( TextView lastView, int item ){
	
		String f = "<font color=#000>已选</font><font color=#ff0000>%d</font><font color=#000>个</font>";
		String s = String.format( f , item );
		
		// A null view is skipped.
		if( lastView != null ) lastView.setText( Html.fromHtml( s ) );
	}
	
	/**
	 * 计算投注数
	 */
	int countBets(){
		
		List<Integer> listFirst = null , listSecond = null , listThird = null;
		
		if( firstGrid != null ){

			NumberGridAdapter firstAdapter = (NumberGridAdapter) firstGrid.getAdapter();
			listFirst = firstAdapter.getSelectedNumbers();
		}
		
		if( secondGrid != null ){
			
			NumberGridAdapter secondAdapter = (NumberGridAdapter) secondGrid.getAdapter();
			listSecond = secondAdapter.getSelectedNumbers();
		}
		
		if( thirdGrid !=null ){
			
			NumberGridAdapter thirdAdapter = (NumberGridAdapter) thirdGrid.getAdapter();
			listThird = thirdAdapter.getSelectedNumbers();
		}

		int summary = 0;
		
		// Any missing grid means 0 bets.
		if( listFirst == null || listSecond == null || listThird == null ) return 0;
		
		if( getPlayType() == 0 ){
		
			// Type 0 multiplies the selections per position: 2, 1 and 3 numbers give 6 bets.
			summary = listFirst.size() * listSecond.size() * listThird.size();
			
		} else if( 1 == getPlayType() ){
			
			// Type 1 doubles the number of pairs in the first grid: if combinations(3, 2) is 3,
			// three numbers make 6 bets. With pairOnly and exactly two numbers, the 2 bets
			// collapse to 1.
			int pairIndex = 2;
			
			// 特殊处理此选项，如果已经选择两个的话，那么两个互斥，只能选一个
			summary = (int) ( RandomUtils.combinations( listFirst.size() , pairIndex ) * 2 );
			if( pairOnly && 2  == summary ) summary = 1;
			
		} else if( 2 == getPlayType() ){

			// Type 2 counts triples in the first grid: four numbers give combinations(4, 3) bets,
			// which is 4 if it returns n choose k.
			summary = (int) RandomUtils.combinations( listFirst.size() , 3 ); 
		}
		
		return summary;
	}

	/**
	 * 更新总计文字
	 */
	void updateTotal(){
		
		int summary = countBets();
		
		// Negative counts are shown as zero, and each bet is priced at 2 yuan.
		if( summary <= 0 ) summary = 0;
		
		String f = "<font color=#000>共</font><font color=#ff0000>%d</font><font color=#000>注</font><font color=#ff0000>%d</font><font color=#000>元</font>";
		String s = String.format(f, summary, summary * 2 );

		TextView textView = (TextView) findViewById(R.id.total_text);
		if( textView != null ) textView.setText( Html.fromHtml( s ) );
	}
	
	/**
	 * 刷新公告栏文字内容
	 */
	void updateNotify(){
		
		if( notifyView != null ){
			
			if( notifyText == null ) notifyView.setText("");
			else notifyView.setText( Html.fromHtml( notifyText ) );
		}
	}	
	
	/**
	 * 更新所有列表的个数
	 */
	void updateAllCounts(){
		
		// Unlike refreshCounts, reads the three adapters inline and shows each count in its own
		// TextView; all three grids must exist.
		NumberGridAdapter adapter = (NumberGridAdapter) firstGrid.getAdapter();
		int firstCount = adapter.selectedCount();
		
		showCount( firstCountView, firstCount );
		
		adapter = (NumberGridAdapter) secondGrid.getAdapter();
		int secondCount = adapter.selectedCount();

		showCount( secondCountView, secondCount );
		
		adapter = (NumberGridAdapter) thirdGrid.getAdapter();
		int thirdCount = adapter.selectedCount();
		
		showCount( thirdCountView, thirdCount );
	}
	
	/**
	 * 更新所有列表的已选个数
	 */
	void refreshCounts(){
		
		updateCount( firstGrid,  firstCountView );
		updateCount( secondGrid, secondCountView );
		updateCount( thirdGrid,  thirdCountView );
	}
	
	/**
	 * 更新选择个数
	 */
	void updateCount( GridView grid, TextView countView ){

		// The grid must already hold a NumberGridAdapter, as initViews sets up.
		NumberGridAdapter adapter = (NumberGridAdapter) grid.getAdapter();
		
		int summary = adapter.selectedCount();
		
		showCount( countView , summary );
	}
	
	/**
	 * 更新玩法规则说明链接
	 */
	void updateRuleLink(){

		int type = getPlayType();
		
		// The explanation asset depends on the play type: lottery id 12 on type 1 reads
		// explain/lottery_12_1.html.
		String text = RandomUtils.readAssetText( getResources(), String.format("explain/lottery_%02d_%d.html", lotteryId, type ) );

		ViewUtils.setHtmlText( this , R.id.static_help_htmltext , text );
	}
	
	/**
	 * 下个注单
	 */
	void placeBet( int cost ){

		// Play types 0, 1 and 2 map to 1, 5 and 7 for LotteryBets.createBets; any other position
		// keeps 1.
		int pickNumber = 1 ;
		
		int playType = getPlayType();
		
		if( 0 == playType ){
			
			pickNumber = 1;
			
		} else if( 1 == playType ){
		
			pickNumber = 5;
			
		} else if( 2 == playType ){
		
			pickNumber = 7;
		} 
		
		// The slip is built from the cost argument, not from the grids, and is sent with the same
		// extras as submitBet.
		BetSlip betSlip = LotteryBets.createBets(issueNo, lotteryId, cost, pickNumber );

		String betJson = betSlip.toJson();
	
		Intent intent = new Intent(LotteryActivity12.this, LotteryBuyActivity.class);
		intent.putExtra("lottery_id", lotteryId);
		intent.putExtra("notify_text", notifyText);
		intent.putExtra("bet_json", betJson);
		intent.putExtra("issue_no", issueNo);
		
		startActivity(intent);
	}
	/**
	 * 提交当前选号的投注
	 */
	void submitBet(){
		
		int summary = countBets();
		
		// A zero count does nothing; above 10000 bets (20000 yuan at 2 yuan each), a toast stops
		// the purchase.
		if( summary > 0 ){

			if( summary > 10000 ){

				Toast.makeText(this, "单张彩票不能超过2万", Toast.LENGTH_LONG).show();
				return ;
			}

			final String betJson = buildBetRequest().toJson();

			Intent intent = new Intent(LotteryActivity12.this, LotteryBuyActivity.class);
			intent.putExtra("lottery_id", lotteryId);
			intent.putExtra("notify_text", notifyText);
			intent.putExtra("bet_json", betJson);
			intent.putExtra("issue_no", issueNo);

			startActivity(intent);
		}
	}

	void startShakeSensor(){

		if (sensorManager == null) {
			
			// A fresh timer and listener are created on each registration, and both hold this
			// activity.
			resetTimer = new Lottery12DelayHandler( this );
			
			sensorManager = (SensorManager) getSystemService( Context.SENSOR_SERVICE );
			vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

			shakeDetector = new Lottery12ShakeListener( this );

			sensorManager.registerListener(
					shakeDetector,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}
	
	void stopShakeSensor(){
		
		if (sensorManager != null) {
		
			sensorManager.unregisterListener( shakeDetector );
			
			// Clearing the manager lets the next onResume register again.
			sensorManager = null;
		}
		
		if( resetTimer != null ) resetTimer = null;
	}
	
	BetSlip buildBetRequest(){
		
		BetSlip request = new BetSlip();
		
		request.lotteryId = lotteryId;
		request.issue = issueNo;
		
		NumberGridAdapter firstAdapter = null;
		NumberGridAdapter secondAdapter = null;
		NumberGridAdapter thirdAdapter = null;
		
		List<Integer> listFirst = null;
		List<Integer> listSecond = null;
		List<Integer> listThird = null;
		
		if( firstGrid != null ) {
			
			firstAdapter = (NumberGridAdapter) firstGrid.getAdapter();
			listFirst = firstAdapter.getSelectedNumbers();
		}
		
		if( secondGrid!= null ) {
			
			secondAdapter = (NumberGridAdapter) secondGrid.getAdapter();
			listSecond = secondAdapter.getSelectedNumbers();
		}
		
		if( thirdGrid!= null ) {
		
			thirdAdapter = (NumberGridAdapter) thirdGrid.getAdapter();
			listThird = thirdAdapter.getSelectedNumbers();
		}
		
		BetItem item = new BetItem();
		StringBuilder sb = new StringBuilder();
		StringBuilder sb2 = new StringBuilder();
				
		// With any grid missing, the request carries only lottery id and issue, with no item and
		// no sale id.
		if( listFirst == null || listSecond == null || listThird == null ) return request;
		
		int saleId = 0 ;
		
		// 注单整体的玩法编号，为 0 时沿用单注的玩法编号
		int requestSaleId = 0;
		
		// Type 0 uses sale id 1 for a single number per position and 2 once any position has more.
		// Digits of one position are written together and positions are separated by commas: first
		// {1,3}, second {5} and third {0} give buyText 13,5,0^.
		if( getPlayType() == 0 ){

			if( listFirst.size() > 1 
					|| listSecond.size() > 1
					|| listThird.size() > 1 ){
				
				saleId = 2;
				
			}  else {

				saleId = 1;
			}
			
			sb2.append("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");
			
			for( Integer i : listFirst ){
				
				sb.append( String.format("%d", i ) );
				sb2.append( String.format("%d", i ) );
			}
			
			sb.append(',');
			sb2.append(",");
			
			for( Integer i : listSecond ){
			
				sb.append( String.format("%d", i ) );
				sb2.append( String.format("%d", i ) );
			}
			
			sb.append(',');
			sb2.append(",");
			
			for( Integer i : listThird ){
			
				sb.append( String.format("%d", i ) );
				sb2.append( String.format("%d", i ) );
			}
			
		} else if( 1 == getPlayType() ){
				
			// With pairOnly and two numbers, the first is written twice: {2,7} becomes 2,2,7^ with
			// sale id 4. Otherwise the numbers are listed with commas under sale id 5.
			if( pairOnly && listFirst.size() == 2 ){
			
				// 组选两位 
				saleId = 4;
				
				sb.append( String.format("%d,%d,%d", listFirst.get(0),listFirst.get(0),listFirst.get(1) ) );
				sb2.append( String.format("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>%d,%d,%d", listFirst.get(0),listFirst.get(0),listFirst.get(1) ) );
				
			} else {
				
				saleId = 5;
				
				sb2.append("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");
				
				int j = 0;
				for( Integer i : listFirst ){

					if( j == 0 ){
					
						sb.append(String.format("%d", i ) );
						sb2.append(String.format("%d", i ) );
						
					} else {

						sb.append(String.format(",%d", i ) );
						sb2.append(String.format(",%d", i ) );
					}
					
					j ++;
				}
			}
			
			// Type 1 slips always carry sale id 5 at slip level, whatever the item's id.
			requestSaleId = 5;

		} else if( 2 == getPlayType() ){

			saleId = 7;
			
			// Type 2 items use sale id 4 for three or fewer numbers and 7 above that, while the
			// slip itself uses 4.
			if( listFirst.size() <= 3 ){
				
				saleId = 4;
			}
			
			sb2.append("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");
			
			int j = 0;
			for( Integer i : listFirst ){
				
				if( j == 0 ){
					
					sb.append(String.format("%d", i ) );
					sb2.append(String.format("%d", i ) );
					
				} else {
					
					sb.append(String.format(",%d", i ) );
					sb2.append(String.format(",%d", i ) );
				}
				
				j ++;
			}
			
			requestSaleId = 4;
			
		} else {
			
			// Unknown play types return the request without an item.
			return request;
		}

		// buyText ends with ^, and showText closes the red font opened in each branch.
		sb.append("^");
		sb2.append("</font>");
		
		item.saleId = saleId;
		item.buyText = sb.toString();
		item.period = issueNo;
		// The item count comes from countBets, so it follows the same pairOnly rule as the
		// displayed total.
		item.count = countBets();
		item.showText = sb2.toString();
		
		request.addItem( item );

		// Only type 0 leaves requestSaleId at 0, so its slip takes the item's 1 or 2.
		if( requestSaleId > 0 ) request.saleId = requestSaleId;
		else request.saleId = item.saleId;
		
		return request;
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_activity_12);
		
		if( getIntent() != null ){
			
			// Missing extras leave lotteryId at 11 and notifyText and issueNo null.
			lotteryId = getIntent().getIntExtra("lottery_id", 11 );
			notifyText = getIntent().getStringExtra("notify_text");
			issueNo = getIntent().getStringExtra("issue_no");
		}

		notifyView = (TextView) findViewById(R.id.lottery_notify_text);
		overlayView = (View) findViewById(R.id.shaker_overlay);
		
		Lottery12ButtonClickListener listener = new Lottery12ButtonClickListener(this);

		ViewUtils.setOnClickListener(this, R.id.common_back, listener );
		ViewUtils.setOnClickListener(this, R.id.lottery_button_explain, listener );		
		ViewUtils.setOnClickListener(this, R.id.common_title_right, listener );

		ViewUtils.setOnClickListener(this, R.id.lottery_button_clear, listener );
		ViewUtils.setOnClickListener(this, R.id.lottery_button_auto, listener );
		ViewUtils.setOnClickListener(this, R.id.lottery_button_confirm, listener );
		
		// initViews creates the spinner and grids that the clear, count and bet methods depend on.
		initViews();

		updateNotify();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		stopShakeSensor();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// resetSelection clears pairOnly and the grids first; clearGrids then redraws totals,
		// counts, rules and tips for the empty pick.
		resetSelection();
		
		startShakeSensor();
		
		clearGrids();
		
		resumeTime = System.currentTimeMillis();
	}
}
