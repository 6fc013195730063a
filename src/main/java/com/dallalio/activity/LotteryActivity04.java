/*
 * Shows a three-row number picker for one lottery, with a spinner whose positions 0, 1 and 2 pick
 * the play mode, and turns the choices into a bet for LotteryBuyActivity. Each row is a GridView
 * backed by a NumberGridAdapter, which holds the selected numbers. countBets and buildTicket both
 * read the current mode from the spinner, and buildTicket calls countBets again. onResume
 * registers the shake sensor and clears every selection, and onPause unregisters the sensor, so
 * picks never survive leaving the screen.
 */
package com.dallalio.activity;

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

public class LotteryActivity04 extends FinishableActivity {
	/**
	 * Taken from the launching Intent, with 4 when the extra is missing; it is also the number in
	 * the explain asset file names.
	 */
	int lotteryId;
	GridView firstGrid,secondGrid,thirdGrid;
	TextView firstCountView,secondCountView,thirdCountView;
	View overlayView;
	View hintView;
	ScrollView scrollView;
	TextView notifyView;
	Spinner modeSpinner;
	String notifyText;
	String issueNo;
	/**
	 * Read by countBets and buildTicket in mode 1 to treat two picked numbers as a single pair
	 * bet; clearSelections sets it back to false.
	 */
	boolean sameNumberMode=false;
	/**
	 * Set to the wall-clock time at the end of each onResume.
	 */
	long lastResumeTime=0;
	
	void initViews(){
		// 选择投注模式
		String[] items=getResources().getStringArray(R.array.lottery_04_bet_modes);
		modeSpinner=(Spinner)findViewById(R.id.activity_lottery_04_bet_mode);
		getResources().getStringArray(2131361795);
		ArrayAdapter<String>adapter=new ArrayAdapter<String>(this, R.layout.spinner_item,items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		modeSpinner.setAdapter(adapter);
		modeSpinner.setOnItemSelectedListener(new ItemSelectedListener(this));
		
		hintView=findViewById(R.id.activity_lottery_04_hint);
		scrollView=(ScrollView)findViewById(R.id.activity_lottery_04_scroll_view);
		
		firstCountView=(TextView)findViewById(R.id.activity_lottery_04_first_count);
		secondCountView=(TextView)findViewById(R.id.activity_lottery_04_second_count);
		thirdCountView=(TextView)findViewById(R.id.activity_lottery_04_third_count);

		// 初始化第一排数字
		firstGrid=(GridView)findViewById(R.id.activity_lottery_04_first_grid);
		// Every row gets its own adapter holding 10 cells, so selections in one row never affect
		// another, and each row gets its own NumberSelectListener.
		NumberGridAdapter numberAdapter=new NumberGridAdapter(this,10,R.drawable.shape_btn_normal,R.drawable.shape_btn_selected,0);
		firstGrid.setAdapter(numberAdapter);
		firstGrid.setOnItemClickListener(new NumberSelectListener(this));
		
		// 初始化第二排数字
		secondGrid=(GridView)findViewById(R.id.activity_lottery_04_second_grid);
		numberAdapter=new NumberGridAdapter(this,10,R.drawable.shape_btn_normal,R.drawable.shape_btn_selected,0);
		secondGrid.setAdapter(numberAdapter);
		secondGrid.setOnItemClickListener(new NumberSelectListener(this));
		
		// 初始化第三排数字
		thirdGrid=(GridView)findViewById(R.id.activity_lottery_04_third_grid);
		numberAdapter=new NumberGridAdapter(this,10,R.drawable.shape_btn_normal,R.drawable.shape_btn_selected,0);
		thirdGrid.setAdapter(numberAdapter);
		thirdGrid.setOnItemClickListener(new NumberSelectListener(this));
		
		/// 绑定单击事件
		PanelClickListener panelClickListener=new PanelClickListener(this);
		ViewUtils.setOnClickListener(this, R.id.menu_clear_button, panelClickListener);
		ViewUtils.setOnClickListener(this, R.id.lottery_rule_button, panelClickListener);
		ViewUtils.setOnClickListener(this, R.id.menu_random_button, panelClickListener);
		ViewUtils.setOnClickListener(this, R.id.back_button,panelClickListener);
		ViewUtils.setOnClickListener(this,R.id.menu_bet_spin,panelClickListener);
		ViewUtils.setOnClickListener(this,R.id.menu_bet_buy,panelClickListener);
		
		// 根据按钮图片调整数字网格高度
		Bitmap bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.shape_btn_normal);
		ViewGroup.LayoutParams params=firstGrid.getLayoutParams();
		// The grid shows two rows of cells, each the button image height plus 12 px; for example,
		// a 60 px image gives a grid 2 × 72 = 144 px high.
		int itemSize=bitmap.getHeight()+12;
		params.height=2*itemSize;
		firstGrid.setLayoutParams(params);
		
		params=secondGrid.getLayoutParams();
		itemSize=bitmap.getHeight()+12;
		params.height=2*itemSize;
		secondGrid.setLayoutParams(params);
		
		params=thirdGrid.getLayoutParams();
		itemSize=bitmap.getHeight()+12;
		params.height=2*itemSize;
		thirdGrid.setLayoutParams(params);
	}

	/**
	 * 按当前玩法生成指定注数的投注数据并跳转到投注界面
	 */
	void confirmGeneratedBets(int betCount){
		// Maps the spinner position to the slip's sale id: mode 0 keeps 0, mode 1 gives 5, mode 2
		// gives 4, and any other position stays 0.
		int saleId=0;
		int mode=getSelectedMode();
		if(0!=mode){
			if(1==mode)
				saleId=5;
			else if(2==mode)
				saleId=4;
		}
		// Unlike confirmBet, the numbers here come from LotteryBets.createBets and not from the
		// grids, so the current picks play no part.
		String jsonText=LotteryBets.createBets(issueNo, lotteryId, betCount, saleId).toJson();
		
		Intent intent=new Intent(this,LotteryBuyActivity.class);
		intent.putExtra("lottery_id", lotteryId);
		intent.putExtra("notify_text",notifyText);
		intent.putExtra("bet_json", jsonText);
		intent.putExtra("issue_no",issueNo);
		startActivity(intent);
	}

	/**
	 * 显示选号的数量
	 */
	void showCount(TextView countView,int selectedCount){
		// The text is built even when countView is null, but it is only shown when the view
		// exists.
		String text=String.format("<font color=#000>已选</font><font color=#ff0000>%d</font><font color=#000>个</font>", selectedCount);
		if(null!=countView)
			countView.setText(Html.fromHtml(text));
	}
	
	/**
	 * 显示通知内容
	 */
	void showNotifyText(){
		if(null==notifyView)
			return;
		// A null notifyText clears the view instead of passing null to Html.fromHtml.
		if(null==notifyText)
			notifyView.setText("");
		else
			notifyView.setText(Html.fromHtml(notifyText));
	}
	
	/**
	 * 更新每排已选数字的数量显示
	 */
	void updateCounts(){
		int selectedCount;
		if(null!=firstGrid&&null!=firstCountView){
			// The cast relies on initViews having given this grid a NumberGridAdapter.
			selectedCount=((NumberGridAdapter)firstGrid.getAdapter()).selectedCount();
			showCount(firstCountView,selectedCount);
		}
		if(null!=secondGrid&&null!=secondCountView){
			selectedCount=((NumberGridAdapter)secondGrid.getAdapter()).selectedCount();
			showCount(secondCountView,selectedCount);
		}
		if(null!=thirdGrid&&null!=thirdCountView){
			selectedCount=((NumberGridAdapter)thirdGrid.getAdapter()).selectedCount();
			showCount(thirdCountView,selectedCount);
		}
	}
	
	/**
	 * 获取玩法
	 */
	int getSelectedMode(){
		if(null==modeSpinner)
			return 0;
		// Returns the spinner position directly, so the mode numbers follow the order of the
		// lottery_04_bet_modes string array; before initViews it reports mode 0.
		return modeSpinner.getSelectedItemPosition();
	}
	
	/**
	 * 显示玩法说明
	 */
	void showExplain(){
		int mode=getSelectedMode();
		// For example, lotteryId 4 and mode 1 give "explain/lottery_04_1.html"; %02d pads
		// one-digit ids with a leading zero.
		String filename=String.format("explain/lottery_%02d_%d.html",lotteryId,mode);
		String text=RandomUtils.readAssetText(getResources(), filename);
		ViewUtils.setHtmlText(this, R.id.activity_lottery_common_explain_content,text);
	}
	
	/**
	 * 显示投注金额
	 */
	void showTotal(){
		int count=countBets();
		// Each bet costs 2, so 6 bets show as 12.
		int betAmount=2*count;
		
		String text=String.format("<font color=#000>共</font><font color=#ff0000>%d</font><font color=#000>注</font><font color=#ff0000>%d</font><font color=#000>元</font>", count,betAmount);
		TextView totalView=(TextView)findViewById(R.id.lottery_total);
		if(null!=totalView)
			totalView.setText(Html.fromHtml(text));
	}

	/**
	 * 机选
	 */
	void selectQuickPicks(){
		// Mode 0 picks one random number in each of the three rows and sets every row count to 1.
		if(0==getSelectedMode()){
			// 任选一个数字
			if(null!=firstGrid){
				NumberGridAdapter adapter=(NumberGridAdapter)firstGrid.getAdapter();
				adapter.randomSelect(1);
				adapter.notifyDataSetChanged();
			}
			if(null!=secondGrid){
				NumberGridAdapter adapter=(NumberGridAdapter)secondGrid.getAdapter();
				adapter.randomSelect(1);
				adapter.notifyDataSetChanged();
			}
			if(null!=thirdGrid){
				NumberGridAdapter adapter=(NumberGridAdapter)thirdGrid.getAdapter();
				adapter.randomSelect(1);
				adapter.notifyDataSetChanged();
			}
			showCount(firstCountView,1);
			showCount(secondCountView,1);
			showCount(thirdCountView,1);
		}
		else if(1==getSelectedMode()){
			// 选两个
			if(null!=firstGrid){
				// Modes 1 and 2 only use the first row: mode 1 picks two numbers and mode 2 picks
				// three.
				NumberGridAdapter adapter=(NumberGridAdapter)firstGrid.getAdapter();
				adapter.randomSelect(2);
				adapter.notifyDataSetChanged();
				showCount(firstCountView,2);
			}
		}
		else if(2==getSelectedMode()){
			// 选择三个
			if(null!=firstGrid){
				NumberGridAdapter adapter=(NumberGridAdapter)firstGrid.getAdapter();
				adapter.randomSelect(3);
				adapter.notifyDataSetChanged();
				showCount(firstCountView,3);
			}
		}
	}
	
	/**
	 * 清除选中数字
	 */
	void clearSelections(){
		// Resets the pair flag along with the selections, so a later mode-1 count is no longer
		// collapsed to one bet.
		sameNumberMode=false;
		if(null!=firstGrid){
			NumberGridAdapter adapter=(NumberGridAdapter)firstGrid.getAdapter();
			adapter.clearSelection();
			adapter.notifyDataSetChanged();
		}
		if(null!=secondGrid){
			NumberGridAdapter adapter=(NumberGridAdapter)secondGrid.getAdapter();
			adapter.clearSelection();
			adapter.notifyDataSetChanged();
		}
		if(null!=thirdGrid){
			NumberGridAdapter adapter=(NumberGridAdapter)thirdGrid.getAdapter();
			adapter.clearSelection();
			adapter.notifyDataSetChanged();
		}
		showCount(firstCountView,0);
		showCount(secondCountView,0);
		showCount(thirdCountView,0);
	}
	
	/**
	 * 计算整体注数
	 */
	int countBets(){
		int count=0;
		List<Integer>firstNumbers=null;
		List<Integer>secondNumbers=null;
		List<Integer>thirdNumbers=null;
		if(null!=firstGrid)
			firstNumbers=((NumberGridAdapter)firstGrid.getAdapter()).getSelectedNumbers();
		if(null!=secondGrid)
			secondNumbers=((NumberGridAdapter)secondGrid.getAdapter()).getSelectedNumbers();
		if(null!=thirdGrid)
			thirdNumbers=((NumberGridAdapter)thirdGrid.getAdapter()).getSelectedNumbers();
		// If any grid is missing, the result is zero bets, and confirmBet then does nothing.
		if(null==firstNumbers||null==secondNumbers||null==thirdNumbers)
			return count;
		if(null==firstNumbers||null==secondNumbers||null==thirdNumbers)
			return count;
		
		if(0==getSelectedMode()){
			// Mode 0 multiplies the row sizes: picking 2, 3 and 1 numbers gives 2 × 3 × 1 = 6
			// bets.
			count=firstNumbers.size()*secondNumbers.size()*thirdNumbers.size();
		}
		else if(1==getSelectedMode()){
			// Mode 1 counts twice RandomUtils.combinations(size, 2). When sameNumberMode is set
			// and that product is exactly 2, the picks are treated as a single bet.
			count=(int)(2*RandomUtils.combinations(firstNumbers.size(), 2));
			if(sameNumberMode&&2==count)
				count=1;
		}
		else if(2==getSelectedMode()){
			// Mode 2 counts RandomUtils.combinations(size, 3) over the first row's picks only.
			count=(int)RandomUtils.combinations(firstNumbers.size(), 3);
		}
		
		return count;
	}
	
	/**
	 * 根据选择的投注内容生成投注单
	 */
	BetSlip buildTicket(){
		int startIndex;
		int endIndex;
		int saleId=0;
		// The slip always carries the lottery id and issue number, even when it is returned early
		// with no items.
		BetSlip ticket=new BetSlip();
		ticket.lotteryId=lotteryId;
		ticket.issue=issueNo;
		
		List<Integer>firstNumbers=null;
		List<Integer>secondNumbers=null;
		List<Integer>thirdNumbers=null;
		if(null!=firstGrid)
			firstNumbers=((NumberGridAdapter)firstGrid.getAdapter()).getSelectedNumbers();
		if(null!=secondGrid)
			secondNumbers=((NumberGridAdapter)secondGrid.getAdapter()).getSelectedNumbers();
		if(null!=thirdGrid)
			thirdNumbers=((NumberGridAdapter)thirdGrid.getAdapter()).getSelectedNumbers();
		if(null==firstNumbers||null==secondNumbers||null==thirdNumbers)
			return ticket;
		
		BetItem item=new BetItem();
		StringBuilder betSb=new StringBuilder();
		StringBuilder textSb=new StringBuilder();

		int selectedMode=getSelectedMode();
		// In modes 1 and 2, only firstNumbers goes into the slip; the second and third rows are
		// ignored.
		if(1==selectedMode){
			// 如果是两个相同的数字，则进行特殊处理
			if(sameNumberMode&&2==firstNumbers.size()){
				// 作为组三投注，只有一注
				item.saleId=3;
				// The first number is written twice; for example, the picks [4, 7] become "4*4*7^"
				// with item sale id 3, while the slip's sale id becomes 5.
				betSb.append(String.format("%d*%d*%d", firstNumbers.get(0),firstNumbers.get(0),firstNumbers.get(1)));
				textSb.append(String.format("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>%d,%d,%d", firstNumbers.get(0),firstNumbers.get(0),firstNumbers.get(1)));
				saleId=5;
			}
			else{
				// 二星组选
				item.saleId=5;	
				// A leading "**" followed by the digits joined with no separator; for example, [1,
				// 3, 5] becomes "**135^", and the display text is "1,3,5".
				betSb.append("**");
				saleId=5;
				textSb.append("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");
				// 设置投注号码
				startIndex=0;
				for(Integer number:firstNumbers){
					endIndex=startIndex+1;
					if(startIndex>0){
						textSb.append(",");
					}
					betSb.append(number);
					textSb.append(number);
					startIndex=endIndex;
				}

			}
		}
		else if(2==selectedMode){
			// Exactly three numbers are written star-separated under item sale id 3, for example
			// "2*5*8^". More than three use id 4 and the "**" prefix, for example "**2589^". Both
			// cases set the slip's sale id to 4.
			item.saleId=3;
			if(firstNumbers.size()>3)
				item.saleId=4;
			textSb.append("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");
			// 设置投注号码
			startIndex=0;
			if(item.saleId<=3){
				for(Integer number:firstNumbers){
					if(betSb.length()>0){
						betSb.append('*');
					}
					endIndex=startIndex+1;
					if(startIndex>0){
						textSb.append(",");
					}
					betSb.append(number);
					textSb.append(number);
					startIndex=endIndex;
				}
				saleId=4;
			}
			else{
				betSb.append("**");
				for(Integer number:firstNumbers){
					endIndex=startIndex+1;
					if(startIndex>0){
						textSb.append(",");
					}
					betSb.append(number);
					textSb.append(number);
					startIndex=endIndex;
				}
				saleId=4;
			}

		}
		else{
			// Item sale id 1 is used when any row holds more than one number, and 0 only when
			// every row holds a single number.
			if(firstNumbers.size()>1||secondNumbers.size()>1||thirdNumbers.size()>1)
				// 组选
				item.saleId=1;
			else
				// 单式
				item.saleId=0;
			textSb.append("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");
			// 处理第一排号码
			startIndex=0;
			for(Integer number:firstNumbers){
				// The row's digits are joined with nothing between them in buyText and with spaces
				// in the display text.
				betSb.append(String.format("%d", number));
				endIndex=startIndex+1;
				if(startIndex>0){
					textSb.append(" ");
				}
				textSb.append(number);

				startIndex=endIndex;
			}
			// Rows are separated by '*'; for example, first {1, 2}, second {3} and third {5} give
			// "12*3*5^" and the display text "1 2, 3, 5".
			betSb.append('*');
			textSb.append(", ");
			// 处理第二排号码
			startIndex=0;
			for(Integer number:secondNumbers){
				betSb.append(String.format("%d", number));
				endIndex=startIndex+1;
				if(startIndex>0){
					textSb.append(" ");
				}
				textSb.append(number);

				startIndex=endIndex;
			}
			betSb.append('*');
			textSb.append(", ");
			// 处理第三排号码
			startIndex=0;
			for(Integer number:thirdNumbers){
				betSb.append(String.format("%d", number));
				endIndex=startIndex+1;
				if(startIndex>0){
					textSb.append(" ");
				}
				textSb.append(number);

				startIndex=endIndex;
			}
		}
		// Every buyText ends with '^', whatever the mode.
		betSb.append("^");
		textSb.append("</font>");
		
		item.buyText=betSb.toString();
		item.period=issueNo;
		// Recounts with the same mode and selections that countBets would see from confirmBet.
		item.count=countBets();
		item.showText=textSb.toString();
		ticket.addItem(item);
		// In mode 0, saleId stays 0, so the slip takes the item's id of 0 or 1; modes 1 and 2
		// always set a positive slip-level id, which takes priority.
		if(saleId>0)
			ticket.saleId=saleId;
		else
			ticket.saleId=item.saleId;
		return ticket;
	}
	
	/**
	 * 确定投注，生成投注数据并跳转到投注界面
	 */
	void confirmBet(){
		int count=countBets();
		// With no complete bet, for example an empty row in mode 0, the tap is ignored without any
		// message.
		if(count<=0)
			return;
		// The limit is checked on the bet count before the slip is built.
		if(count>10000){
			Toast.makeText(this, "单张彩票不能超过2万", Toast.LENGTH_LONG).show();
			return;
		}
		
		BetSlip ticket=buildTicket();
		
		String jsonText=ticket.toJson();
		
		Intent intent=new Intent(this,LotteryBuyActivity.class);
		intent.putExtra("lottery_id", lotteryId);
		intent.putExtra("notify_text",notifyText);
		intent.putExtra("bet_json", jsonText);
		intent.putExtra("issue_no",issueNo);
		startActivity(intent);
	}
	
	/**
	 * 刷新界面上各个控件的显示
	 */
	void refreshUi(){
		// modeSpinner is set in initViews, so this skips the refresh if it runs before initViews.
		if(null==modeSpinner)
			return;
		
		// A mode change throws away all picks, because a selection from one mode has no meaning in
		// another.
		if(null!=firstGrid){
			NumberGridAdapter adapter=(NumberGridAdapter)firstGrid.getAdapter();
			adapter.clearSelection();
			adapter.notifyDataSetChanged();
		}
		if(null!=secondGrid){
			NumberGridAdapter adapter=(NumberGridAdapter)secondGrid.getAdapter();
			adapter.clearSelection();
			adapter.notifyDataSetChanged();
		}
		if(null!=thirdGrid){
			NumberGridAdapter adapter=(NumberGridAdapter)thirdGrid.getAdapter();
			adapter.clearSelection();
			adapter.notifyDataSetChanged();
		}
		
		// Runs after the grids are cleared, so the total and row counts show zero.
		showTotal();
		showExplain();
		updateCounts();
		
		int mode=getSelectedMode();
		// The hint view is only visible in mode 0; INVISIBLE keeps its space in the layout.
		if(null!=hintView)
			hintView.setVisibility(0==mode?View.VISIBLE:View.INVISIBLE);
		// 根据不同的玩法显示不同的提示
		if(0==mode){
			ViewUtils.setTextView(this, 2131296715,getResources().getString(R.string.lottery_04_explain));
		}
		else{
			ViewUtils.setTextView(this,2131296715,getResources().getString(R.string.lottery_04_hint));
		}
		// Goes back to the top so the new mode's explanation is seen from its start.
		scrollView.scrollTo(0, 0);
	}
	
	// 传感器，用来处理摇一摇事件
	SensorManager sensorManager;
	Vibrator vibrator;
	ShakeListener shakeListener;
	/**
	 * Created together with the sensor objects and dropped in stopSensors.
	 */
	DelayedActionHandler touchListener;
	
	/**
	 * 开始监听传感器
	 */
	void startSensors(){
		// 获取传感器
		if(null==sensorManager){
			// The null check on sensorManager means repeated calls register the accelerometer
			// listener only once.
			touchListener=new DelayedActionHandler(this);
			
			sensorManager=(SensorManager)getSystemService(SENSOR_SERVICE);
			vibrator=(Vibrator)getSystemService(VIBRATOR_SERVICE);
			shakeListener=new ShakeListener(this);
			// 开始监听
			sensorManager.registerListener(shakeListener,sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL);
		}
	}
	
	/**
	 * 停止监听传感器
	 */
	void stopSensors(){
		// Unregisters and then sets the manager to null, so the next startSensors registers again.
		if(null!=sensorManager){
			sensorManager.unregisterListener(shakeListener);
			sensorManager=null;
		}
		if(null!=touchListener)
			touchListener=null;
	}
	
	@Override
	public void onBackPressed(){
		// While the overlay is visible, Back only hides it and does not leave the activity.
		if(null!=overlayView&&View.VISIBLE==overlayView.getVisibility()){
			overlayView.setVisibility(View.INVISIBLE);
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_lottery_04);
		// 获取彩票ID
		if(null!=this.getIntent()) {
			// getIntExtra falls back to 4 when the Intent has no "lottery_id".
			lotteryId=getIntent().getIntExtra("lottery_id", 4);
			notifyText=getIntent().getStringExtra("notify_text");
			issueNo=getIntent().getStringExtra("issue_no");
		}

		notifyView=(TextView)findViewById(R.id.lottery_notify_text);
		overlayView=findViewById(R.id.activity_lottery_common_disable_layout);
		// 设置默认玩法说明
		String explainContent=RandomUtils.readAssetText(getResources(), String.format("explain/lottery_%02d_%d.html", lotteryId,0));
		ViewUtils.setHtmlText(this, R.id.activity_lottery_common_explain_content,explainContent);
		// notifyView is looked up before this, so showNotifyText can fill it in.
		initViews();
		showNotifyText();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops shake handling whenever the screen is not in front.
		stopSensors();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 获取传感器
		startSensors();
		// Selections are cleared on every resume, including the first one after onCreate; the
		// counts and total are then redrawn as zero.
		clearSelections();
		updateCounts();
		showTotal();
		// Recorded after the sensor is registered and the selections are reset.
		lastResumeTime=System.currentTimeMillis();
	}

}
