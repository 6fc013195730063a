/*
 * Lets the user pick numbers for seven bet positions, one grid each, and sends the resulting bet
 * slip to LotteryBuyActivity. onCreate reads the lottery id, notice and issue number from the
 * Intent, loads the explanation HTML and builds the seven grids. Every onResume clears all
 * selections, resets the labels and total and registers an accelerometer listener, which onPause
 * removes. countCombinations, buildBetOrder, selectAllNumbers and clearAllNumbers work directly on
 * the seven grid fields, and any missing grid makes the count zero and leaves the slip without an
 * item. submitBet and launchQuickBuy pass the same four extras to the purchase screen.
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

import com.dallalio.FinishableActivity;
import com.dallalio.LotteryBets;
import com.dallalio.R;
import com.dallalio.RandomUtils;
import com.dallalio.ViewUtils;

import java.util.List;

public class LotteryActivity08 extends FinishableActivity {
    /**
     * Taken from the "lottery_id" extra, with 4 when the extra is absent. It names the explanation
     * asset and is written into every slip and purchase Intent.
     */
    int lotteryId;
    /**
     * Issue number from the "issue_no" extra. It may be null and is copied as-is into the slip,
     * each item's period and the Intent.
     */
    String issueNo;
    /**
     * HTML notice text from the "notify_text" extra. It is shown by showNotice and forwarded on
     * both purchase paths.
     */
    String notifyText;
    TextView noticeView;
    /**
     * Grids for positions 1 to 7, filled by initGrids. Any of them is null when its container
     * layout is not in lottery_08, and every loop over them checks for null.
     */
    GridView firstGrid;
    GridView secondGrid;
    GridView thirdGrid;
    GridView fourthGrid;
    GridView fifthGrid;
    GridView sixthGrid;
    GridView seventhGrid;
    /**
     * Explanation panel that onBackPressed hides before allowing the activity to close.
     */
    View explainOverlay;

    /**
     * Held only while the shake listener is registered. registerSensors and unregisterSensors use
     * its nullness to avoid double registration.
     */
    SensorManager sensorManager;
    Vibrator vibrator;
    ShakeListener08 shakeListener;
    /**
     * Created on each registerSensors and released on unregisterSensors, so it exists only while
     * the screen is resumed.
     */
    Lottery08DelayHandler supportHelper;

    /**
     * Time of the latest onResume in milliseconds since the epoch.
     */
    long lastResumeTime = 0;

    /**
     * Sets up one position: finds the container by id, sets its title, installs a new adapter and
     * item listener on the grid inside it, tags it and fixes its height. Returns null if the
     * container is missing.
     */
    GridView createNumberGrid(int layoutId, String title, Object tag) {
        View view = findViewById(layoutId);
        GridView gridView = null;
        // break leaves the do/while(false) block early and goes straight to the return, which then
        // yields null.
        do {
            if (view == null) {
                break;
            }
            ViewUtils.setViewText(view, R.id.number_title__7052, title);
            gridView = (GridView) view.findViewById(R.id.number_grid__7052);
            NumberGridAdapter adapter = new NumberGridAdapter(
                    this, 10,
                    R.drawable.common_ball_blue_small,
                    R.drawable.common_ball_failed,
                    0);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new NumberItemClickListener08(this));
            // The tag is the position number 1 to 7, set on the view so code holding only the grid
            // can tell which position it is.
            gridView.setTag(tag);

            // The grid height is (ball bitmap height + 12) * 2. For example, a 30-pixel bitmap
            // gives 84 pixels.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.common_ball_blue_small);
            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            params.height = (bitmap.getHeight() + 12) * 2;
            gridView.setLayoutParams(params);
        } while (false);
        return gridView;
    }

    /**
     * Creates the seven grids in order with tags 1 to 7, each titled from its own caption string.
     * One listener instance is then shared by six buttons, so it gets all their clicks.
     */
    void initGrids() {
        firstGrid = createNumberGrid(R.id.first_number__7052, getResources().getString(R.string.caption_first_number08), 1);
        secondGrid = createNumberGrid(R.id.second_number__7052, getResources().getString(R.string.caption_second_number08), 2);
        thirdGrid = createNumberGrid(R.id.third_number__7052, getResources().getString(R.string.caption_third_number08), 3);
        fourthGrid = createNumberGrid(R.id.fourth_number__7052, getResources().getString(R.string.caption_fourth_number08), 4);
        fifthGrid = createNumberGrid(R.id.fifth_number__7052, getResources().getString(R.string.caption_fifth_number08), 5);
        sixthGrid = createNumberGrid(R.id.sixth_number__7052,getResources().getString(R.string.caption_sixth_number08),6);
        seventhGrid = createNumberGrid(R.id.seventh_number__7052,getResources().getString(R.string.caption_seventh_number08),7);

        // The button ids here differ from the five-position screen's, so this listener class and
        // the lottery_08 layout must agree on them.
        Lottery08ButtonClickListener listener = new Lottery08ButtonClickListener(this);
        ViewUtils.setOnClickListener(this, R.id.common_title_right, listener);
        ViewUtils.setOnClickListener(this, R.id.common_back, listener);
        ViewUtils.setOnClickListener(this, R.id.lottery_button_explain, listener);
        ViewUtils.setOnClickListener(this, R.id.lottery_button_clear, listener);
        ViewUtils.setOnClickListener(this, R.id.lottery_button_auto, listener);
        ViewUtils.setOnClickListener(this, R.id.lottery_button_confirm, listener);
    }

    /**
     * Shows the adapter's actual selected count under the given container. Precondition: the
     * container and its grid exist, since a missing one is not checked here.
     */
    void updateSelectedCount(int id) {
        View container = findViewById(id);
        GridView gridView = (GridView) container.findViewById(R.id.number_grid__7052);
        NumberGridAdapter adapter = (NumberGridAdapter) gridView.getAdapter();
        setSelectedText(id, adapter.selectedCount());
    }

    /**
     * Formats the count as HTML, red number between black text, into the container's count label.
     * Nothing happens if the container or label is missing. The value shown is whatever the caller
     * passes.
     */
    void setSelectedText(int id, int count) {
        View container = findViewById(id);
        do {
            if (container == null)
                break;
            TextView textView = (TextView) container.findViewById(R.id.selected_count__7052);
            String text = String.format("<font color=#000>已选</font><font color=#ff0000>%d</font><font color=#000>个</font>", count);
            if (textView != null) {
                textView.setText(Html.fromHtml(text));
            }
        } while (false);
    }

    /**
     * Renders the notice as HTML, or empties the label when there is no notice. A missing label
     * view is ignored.
     */
    void showNotice() {
        do {
            if (noticeView == null)
                break;
            if (notifyText == null)
                noticeView.setText("");
            else
                noticeView.setText(Html.fromHtml(notifyText));
        } while (false);
    }

    //按给定类型生成投注并进入购买页面
    void launchQuickBuy(int code) {
        // The slip is produced by LotteryBets from the code and the issue and lottery fields. The
        // grid selections play no part.
        BetSlip slip = LotteryBets.createBets(issueNo, lotteryId, code, 0);
        String json = slip.toJson();

        // The extras match submitBet's exactly, so the purchase screen handles both paths the same
        // way.
        Intent intent = new Intent(this, LotteryBuyActivity.class);
        intent.putExtra("lottery_id", lotteryId);
        intent.putExtra("notify_text", notifyText);
        intent.putExtra("bet_json", json);
        intent.putExtra("issue_no", issueNo);
        startActivity(intent);
    }

    /**
     * Reads each adapter's real count into its label. onResume runs this after clearAllNumbers, so
     * all seven show 0.
     */
    void refreshAllCounts() {
        updateSelectedCount(R.id.first_number__7052);        /* 刷新已选个数 */
        updateSelectedCount(R.id.second_number__7052);
        updateSelectedCount(R.id.third_number__7052);
        updateSelectedCount(R.id.fourth_number__7052);
        updateSelectedCount(R.id.fifth_number__7052);
        updateSelectedCount(R.id.sixth_number__7052);
        updateSelectedCount(R.id.seventh_number__7052);
    }

    /* 每位随机选一个号码 */
    void selectAllNumbers() {
        // Makes one random pick in each existing grid and redraws it.
        do {
            if (firstGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) firstGrid.getAdapter();
                adapter.randomSelect(1);
                adapter.notifyDataSetChanged();
            }
            if (secondGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) secondGrid.getAdapter();
                adapter.randomSelect(1);
                adapter.notifyDataSetChanged();
            }
            if (thirdGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) thirdGrid.getAdapter();
                adapter.randomSelect(1);
                adapter.notifyDataSetChanged();
            }
            if(fourthGrid != null){
                NumberGridAdapter adapter = (NumberGridAdapter)fourthGrid.getAdapter();
                adapter.randomSelect(1);
                adapter.notifyDataSetChanged();
            }
            if (fifthGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) fifthGrid.getAdapter();
                adapter.randomSelect(1);
                adapter.notifyDataSetChanged();
            }
            if(sixthGrid != null){
                NumberGridAdapter adapter = (NumberGridAdapter)sixthGrid.getAdapter();
                adapter.randomSelect(1);
                adapter.notifyDataSetChanged();
            }
            if(seventhGrid != null){
                NumberGridAdapter adapter = (NumberGridAdapter)seventhGrid.getAdapter();
                adapter.randomSelect(1);
                adapter.notifyDataSetChanged();
            }
            // The labels are set to 1 directly, not read back from the adapters, and this includes
            // the label of a position whose grid is null.
            setSelectedText(R.id.first_number__7052, 1);
            setSelectedText(R.id.second_number__7052, 1);
            setSelectedText(R.id.third_number__7052, 1);
            setSelectedText(R.id.fourth_number__7052, 1);
            setSelectedText(R.id.fifth_number__7052, 1);
            setSelectedText(R.id.sixth_number__7052,1);
            setSelectedText(R.id.seventh_number__7052,1);
        } while (false);
    }

    /**
     * Clears and redraws each existing grid. All seven labels are then set to 0, even for a
     * missing grid, because setSelectedText skips missing containers on its own.
     */
    void clearAllNumbers() {
        do {
            if (firstGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) firstGrid.getAdapter();
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
            }
            if (secondGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) secondGrid.getAdapter();
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
            }
            if(thirdGrid != null){
                NumberGridAdapter adapter = (NumberGridAdapter)thirdGrid.getAdapter();
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
            }
            if(fourthGrid != null){
                NumberGridAdapter adapter = (NumberGridAdapter)fourthGrid.getAdapter();
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
            }
            if(fifthGrid != null){
                NumberGridAdapter adapter = (NumberGridAdapter)fifthGrid.getAdapter();
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
            }
            if(sixthGrid != null){
                NumberGridAdapter adapter = (NumberGridAdapter)sixthGrid.getAdapter();
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
            }
            if(seventhGrid != null){
                NumberGridAdapter adapter = (NumberGridAdapter) seventhGrid.getAdapter();
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
            }
            setSelectedText(R.id.first_number__7052, 0);
            setSelectedText(R.id.second_number__7052, 0);
            setSelectedText(R.id.third_number__7052, 0);
            setSelectedText(R.id.fourth_number__7052, 0);
            setSelectedText(R.id.fifth_number__7052, 0);
            setSelectedText(R.id.sixth_number__7052,0);
            setSelectedText(R.id.seventh_number__7052,0);
        } while (false);
    }

    /**
     * Bets are the product of the seven selection sizes. For example, picks of 2, 1, 1, 1, 2, 1, 1
     * give 4, and an empty position makes it 0.
     */
    int countCombinations() {
        int count = 0;
        List<Integer> first = null;
        List<Integer> second = null;
        List<Integer> third = null;
        List<Integer> fourth = null;
        List<Integer> fifth = null;
        List<Integer> sixth = null;
        List<Integer> seventh = null;
        do {
            if (firstGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) firstGrid.getAdapter();
                first = adapter.getSelectedNumbers();
            }
            if (secondGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) secondGrid.getAdapter();
                second = adapter.getSelectedNumbers();
            }
            if(thirdGrid != null){
                NumberGridAdapter adapter = (NumberGridAdapter)thirdGrid.getAdapter();
                third = adapter.getSelectedNumbers();
            }
            if (fourthGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) fourthGrid.getAdapter();
                fourth = adapter.getSelectedNumbers();
            }
            if(fifthGrid != null){
                NumberGridAdapter adapter = (NumberGridAdapter)fifthGrid.getAdapter();
                fifth = adapter.getSelectedNumbers();
            }
            if(sixthGrid != null){
                NumberGridAdapter adapter = (NumberGridAdapter)sixthGrid.getAdapter();
                sixth = adapter.getSelectedNumbers();
            }
            if(seventhGrid != null){
                NumberGridAdapter adapter = (NumberGridAdapter)seventhGrid.getAdapter();
                seventh = adapter.getSelectedNumbers();
            }
            // Any missing grid leaves the count at 0, which makes submitBet do nothing.
            if (first == null || second == null || third == null || fourth == null || fifth == null|| sixth == null||seventh == null)
                break;
            // The product is plain int multiplication; for example, seven positions with 3 picks
            // each give 3^7 = 2187.
            count = first.size() * second.size() * third.size() * fourth.size() * fifth.size()*sixth.size()*seventh.size();
        } while (false);
        return count;
    }

    /* 更新总注数 */
    void updateTotalText(){
        // The amount shown is twice the bet count, so 2187 bets show as 2187 and 4374.
        int combCount = countCombinations();
        String text = String.format(
                "<font color=#000>共</font>" +
                        "<font color=#ff0000>%d</font>" +
                        "<font color=#000>注</font>" +
                        "<font color=#ff0000>%d</font>" +
                        "<font color=#000>元</font>",
                combCount, combCount * 2);
        TextView totalView = (TextView)findViewById(R.id.total__7052);//显示注数和金额的文本框
        do{
            if(totalView == null)
                break;
            totalView.setText(Html.fromHtml(text));
        }while(false);
    }

    //构造投注串
    BetSlip buildBetOrder() {
        // Returns a slip with lotteryId and issue always set. An item is added only when all seven
        // grids exist.
        BetSlip order = new BetSlip();  //创建投注记录
        order.lotteryId = lotteryId;//彩种
        order.issue = issueNo;//期号
        List<Integer> first = null;     //第一位数
        List<Integer> second = null;
        List<Integer> third = null;
        List<Integer> fourth = null;
        List<Integer> fifth = null;
        List<Integer> sixth = null ;
        List<Integer>seventh = null;
        do {
            if (firstGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) firstGrid.getAdapter();
                first = adapter.getSelectedNumbers();
            }
            if (secondGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) secondGrid.getAdapter();
                second = adapter.getSelectedNumbers();
            }
            if(thirdGrid != null){
                NumberGridAdapter adapter = (NumberGridAdapter)thirdGrid.getAdapter();
                third = adapter.getSelectedNumbers();
            }
            if (fourthGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) fourthGrid.getAdapter();
                fourth = adapter.getSelectedNumbers();
            }
            if(fifthGrid != null){
                NumberGridAdapter adapter = (NumberGridAdapter)fifthGrid.getAdapter();
                fifth = adapter.getSelectedNumbers();
            }
            if(sixthGrid != null){
                NumberGridAdapter adapter = (NumberGridAdapter)sixthGrid.getAdapter();
                sixth = adapter.getSelectedNumbers();
            }
            if(seventhGrid != null){
                NumberGridAdapter adapter = (NumberGridAdapter)seventhGrid.getAdapter();
                seventh = adapter.getSelectedNumbers();
            }
            // When a grid is missing, the loop exits here and the slip is returned with no item
            // and its saleId left unset.
            if (first == null || second == null || third == null || fourth == null || fifth == null|| sixth == null||seventh == null)
                break;
            BetItem item = new BetItem();
            StringBuilder sb = new StringBuilder();
            StringBuilder html = new StringBuilder();

            // The slip's saleId is later copied from this item, so the slip as a whole is marked
            // multi-pick exactly when this item is.
            if (first.size() > 1 || second.size() > 1 || third.size() > 1 || fourth.size() > 1 || fifth.size() > 1||sixth.size() > 1||seventh.size() > 1)
                item.saleId = 1;        //任一位多选时为1
            else
                item.saleId = 0;

            // buyText joins each position's numbers with nothing between them, separates positions
            // with '*' and ends with '^'; showText uses commas instead. Picks
            // {1,2},{3},{4},{5},{6},{7},{8} give "12*3*4*5*6*7*8^" and a red "12,3,4,5,6,7,8".
            html.append("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");   //颜色设置
            for (Integer n : first) {
                sb.append(String.format("%d", n));
                html.append(n);
            }
            sb.append('*');
            html.append(",");
            for (Integer n : second) {
                sb.append(String.format("%d", n));
                html.append(n);
            }
            sb.append('*');
            html.append(",");
            for (Integer n : third) {
                sb.append(String.format("%d", n));
                html.append(n);
            }
            sb.append('*');
            html.append(",");
            for (Integer n : fourth) {
                sb.append(String.format("%d", n));
                html.append(n);
            }
            sb.append('*');
            html.append(",");
            for (Integer n : fifth) {
                sb.append(String.format("%d", n));
                html.append(n);
            }
            sb.append('*');
            html.append(",");
            for (Integer n : sixth) {
                sb.append(String.format("%d", n));
                html.append(n);
            }
            sb.append('*');
            html.append(",");
            for (Integer n : seventh) {
                sb.append(String.format("%d", n));
                html.append(n);
            }
            // The '^' closes the seven-position group and the font tag closes the red run opened
            // before the first position.
            sb.append("^");
            html.append("</font>");
            item.buyText = sb.toString();
            item.period = issueNo;
            // Counted again from the grids, so it equals the figure submitBet validated when
            // nothing changed in between.
            item.count = countCombinations();
            item.showText = html.toString();
            order.addItem(item);                                /* 保存 */
            order.saleId = item.saleId;
        } while (false);
        return order;
    }

    /**
     * No bets means nothing happens. More than 10000 bets shows a toast; at 2 per bet that limit
     * equals the 20000 the toast names. The slip is built only after both checks pass.
     */
    void submitBet() {
        int combCount = countCombinations();
        do {
            if (combCount <= 0)
                break;
            if (combCount > 10000) {
                Toast.makeText(this, "单张彩票不能超过2万", Toast.LENGTH_LONG).show();
                break;
            }
            BetSlip order = buildBetOrder();
            String json = order.toJson();
            Intent intent = new Intent(this, LotteryBuyActivity.class);
            intent.putExtra("lottery_id", lotteryId);
            intent.putExtra("notify_text", notifyText);
            intent.putExtra("bet_json", json);
            intent.putExtra("issue_no", issueNo);
            startActivity(intent);
        } while (false);
    }

    /**
     * Skipped while a manager is held, so a second resume without a pause does not add another
     * listener. Creates the handler, vibrator and shake listener, then registers the listener for
     * the default accelerometer at normal delay.
     */
    void registerSensors() {
        if (sensorManager == null) {
            supportHelper = new Lottery08DelayHandler(this);
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
            shakeListener = new ShakeListener08(this);
            sensorManager.registerListener(shakeListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);

        }
    }

    /**
     * Unregisters the shake listener and nulls the manager so the next resume registers afresh.
     * The handler reference is also released, while the vibrator and listener fields are left as
     * they are.
     */
    void unregisterSensors() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(shakeListener);
            sensorManager = null;
        }
        if (supportHelper != null) {
            supportHelper = null;
        }
    }

    @Override
    public void onBackPressed() {
        // A visible explanation panel takes the back press and is hidden. Otherwise the default
        // back handling runs.
        if (explainOverlay != null && explainOverlay.getVisibility() == View.VISIBLE) {
            explainOverlay.setVisibility(View.INVISIBLE);
        } else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below. The three extras keep their Java
        // defaults if there is no Intent.
        setContentView(R.layout.lottery_08);
        if (getIntent() != null) {
            lotteryId = getIntent().getIntExtra("lottery_id", 4);
            notifyText = getIntent().getStringExtra("notify_text");
            issueNo = getIntent().getStringExtra("issue_no");
        }
        noticeView = (TextView) findViewById(R.id.notice__705);
        explainOverlay = findViewById(R.id.layout_explain__7052);
        // The lottery id is zero-padded to two digits in the asset path, for example id 8 gives
        // "explain/lottery_08_0.html".
        String html = RandomUtils.readAssetText(getResources(),
                String.format("explain/lottery_%02d_%d.html", lotteryId, 0));
        ViewUtils.setHtmlText(this, R.id.message__7052, html);
        // Grids are built once per creation, and showNotice runs after the notice label has been
        // found.
        initGrids();
        showNotice();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The accelerometer listener is removed whenever the activity leaves the foreground.
        unregisterSensors();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerSensors();
        // Every resume starts from empty selections. The labels and the total text are then
        // recomputed so they show zero.
        clearAllNumbers();
        refreshAllCounts();
        updateTotalText();
        lastResumeTime = System.currentTimeMillis();
    }
}
