/*
 * Lets the user pick numbers for five bet positions, one number grid per position, and turns the
 * picks into a bet slip for LotteryBuyActivity. onCreate reads the lottery id, notice text and
 * issue number from the launching Intent, loads the explanation HTML and builds the five grids.
 * Each onResume clears every grid, resets the per-grid and total labels and registers an
 * accelerometer listener, which onPause removes again. countCombinations, buildBetOrder and
 * selectAllNumbers read the five grid fields, and a missing grid makes the count zero and leaves
 * the slip without an item. submitBet and launchQuickBuy both open the purchase screen with the
 * same four Intent extras.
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

public class LotteryActivity06 extends FinishableActivity {
    /**
     * Read from the "lottery_id" extra in onCreate, with 4 when the extra is absent. It selects
     * the explanation asset and is copied into every slip and purchase Intent.
     */
    int lotteryId;
    /**
     * Issue number from the "issue_no" extra. It is null when the extra is absent and is passed
     * through unchanged into the slip, each item's period and the purchase Intent.
     */
    String issueNo;
    /**
     * HTML notice from the "notify_text" extra. showNotice renders it, and both purchase paths
     * forward it.
     */
    String notifyText;
    TextView noticeView;
    /**
     * One grid per bet position, set by initGrids. Each stays null if its container layout is
     * missing, so every method that reads these fields checks for null first.
     */
    GridView firstGrid;
    GridView secondGrid;
    GridView thirdGrid;
    GridView fourthGrid;
    GridView fifthGrid;
    /**
     * Explanation panel. While it is visible, Back hides it instead of leaving the screen.
     */
    View explainOverlay;

    /**
     * Non-null only between registerSensors and unregisterSensors. It doubles as the flag that
     * stops the shake listener from being registered twice.
     */
    SensorManager sensorManager;
    Vibrator vibrator;
    ShakeListener06 shakeListener;
    ResultHandler supportHelper;

    /**
     * Wall-clock milliseconds of the most recent onResume.
     */
    long lastResumeTime = 0;

    /**
     * Finds the container layout by id, sets its title, attaches a new adapter and item listener
     * to the grid inside it, tags the grid and resizes it. Returns null when the container is not
     * found, so callers must accept a null grid field.
     */
    GridView createNumberGrid(int layoutId, String title, Object tag) {
        View view = findViewById(layoutId);
        GridView gridView = null;
        // The do/while(false) block lets break jump straight to the return. Other methods in this
        // class use the same pattern as an early exit.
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
            gridView.setOnItemClickListener(new NumberItemClickListener06(this));
            // The tag records which position (1 to 5) this grid stands for, so code holding only
            // the view can tell the grids apart.
            gridView.setTag(tag);

            // The height comes from the small blue ball bitmap as (bitmap height + 12) * 2. For
            // example, a 40-pixel bitmap gives a 104-pixel grid.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.common_ball_blue_small);
            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            params.height = (bitmap.getHeight() + 12) * 2;
            gridView.setLayoutParams(params);
        } while (false);
        return gridView;
    }

    /**
     * Builds the five grids in position order with tags 1 to 5. All six buttons are routed to one
     * shared listener instance, which therefore receives every button's clicks.
     */
    void initGrids() {
        firstGrid = createNumberGrid(R.id.first_number__7052, getResources().getString(R.string.caption_first_number), 1);
        secondGrid = createNumberGrid(R.id.second_number__7052, getResources().getString(R.string.caption_second_number), 2);
        thirdGrid = createNumberGrid(R.id.third_number__7052, getResources().getString(R.string.caption_third_number), 3);
        fourthGrid = createNumberGrid(R.id.fourth_number__7052, getResources().getString(R.string.caption_fourth_number), 4);
        fifthGrid = createNumberGrid(R.id.fifth_number__7052, getResources().getString(R.string.caption_fifth_number), 5);
        ButtonClickListener listener = new ButtonClickListener(this);
        ViewUtils.setOnClickListener(this, R.id.rule_btn, listener);
        ViewUtils.setOnClickListener(this, R.id.back, listener);
        ViewUtils.setOnClickListener(this, R.id.random, listener);
        ViewUtils.setOnClickListener(this, R.id.reselect, listener);
        ViewUtils.setOnClickListener(this, R.id.all, listener);
        ViewUtils.setOnClickListener(this, R.id.buy, listener);
    }

    /**
     * Shows the count the adapter itself reports for the grid inside the given container.
     * Precondition: the container and its grid must exist, because nothing here checks for null.
     */
    void updateSelectedCount(int id) {
        View container = findViewById(id);
        GridView gridView = (GridView) container.findViewById(R.id.number_grid__7052);
        NumberGridAdapter adapter = (NumberGridAdapter) gridView.getAdapter();
        setSelectedText(id, adapter.selectedCount());
    }

    /**
     * Writes the given count into the container's selected-count label as HTML, with the number in
     * red between black text. A missing container or label is skipped. The count is taken as
     * passed, not read from the adapter.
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
     * A null notice clears the label rather than leaving old text in place. A missing label view
     * means nothing happens.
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

    /**
     * Clears one grid's selection, has the adapter redraw and resets its label to 0. Nothing
     * happens when the container or its grid is absent.
     */
    void clearGrid(int id) {
        View container = findViewById(id);
        if (container != null) {
            GridView gridView = (GridView) container.findViewById(R.id.number_grid__7052);
            if (gridView != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) gridView.getAdapter();
                adapter.clearSelection();                           /* 清除选择 */
                adapter.notifyDataSetChanged();
                setSelectedText(id, 0);
            }
        }
    }

    /**
     * Syncs each label with its adapter's real count. onResume calls this right after clearing, so
     * all five labels show 0.
     */
    void refreshAllCounts() {
        updateSelectedCount(R.id.first_number__7052);
        updateSelectedCount(R.id.second_number__7052);
        updateSelectedCount(R.id.third_number__7052);
        updateSelectedCount(R.id.fourth_number__7052);
        updateSelectedCount(R.id.fifth_number__7052);
    }

    //按给定类型生成投注并进入购买页面
    void launchQuickBuy(int code) {
        // LotteryBets builds the slip from the given code, regardless of what is selected in the
        // grids.
        BetSlip slip = LotteryBets.createBets(issueNo, lotteryId, code, 0);
        String json = slip.toJson();

        // Uses the same four extras as submitBet, so the purchase screen receives one format from
        // both paths.
        Intent intent = new Intent(this, LotteryBuyActivity.class);
        intent.putExtra("lottery_id", lotteryId);
        intent.putExtra("notify_text", notifyText);
        intent.putExtra("bet_json", json);
        intent.putExtra("issue_no", issueNo);
        startActivity(intent);
    }

    /* 每位随机选一个号码 */
    void selectAllNumbers() {
        // Each adapter is asked for one random pick and then redrawn. Afterwards the labels are
        // set to 1 directly rather than read back from the adapters.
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
            if (fourthGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) fourthGrid.getAdapter();
                adapter.randomSelect(1);
                adapter.notifyDataSetChanged();
            }
            if (fifthGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) fifthGrid.getAdapter();
                adapter.randomSelect(1);
                adapter.notifyDataSetChanged();
            }
            setSelectedText(R.id.first_number__7052, 1);
            setSelectedText(R.id.second_number__7052, 1);
            setSelectedText(R.id.third_number__7052, 1);
            setSelectedText(R.id.fourth_number__7052, 1);
            setSelectedText(R.id.fifth_number__7052, 1);
        } while (false);
    }

    /* 清除选号 */
    void clearAllNumbers() {
        // Works through the container ids rather than the grid fields, so each call looks the
        // views up again.
        clearGrid(R.id.first_number__7052);
        clearGrid(R.id.second_number__7052);
        clearGrid(R.id.third_number__7052);
        clearGrid(R.id.fourth_number__7052);
        clearGrid(R.id.fifth_number__7052);
    }

    /**
     * The number of bets is the product of the selection sizes across the five positions. For
     * example, 2, 1, 1, 3 and 1 picks give 2*1*1*3*1 = 6, and any position with no pick gives 0.
     */
    int countCombinations() {
        int count = 0;
        List<Integer> first = null;
        List<Integer> second = null;
        List<Integer> third = null;
        List<Integer> fourth = null;
        List<Integer> fifth = null;
        do {
            if (firstGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) firstGrid.getAdapter();
                first = adapter.getSelectedNumbers();
            }
            if (secondGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) secondGrid.getAdapter();
                second = adapter.getSelectedNumbers();
            }
            if (thirdGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) thirdGrid.getAdapter();
                third = adapter.getSelectedNumbers();
            }
            if (fourthGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) fourthGrid.getAdapter();
                fourth = adapter.getSelectedNumbers();
            }
            if (fifthGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) fifthGrid.getAdapter();
                fifth = adapter.getSelectedNumbers();
            }
            // If any grid is missing, the count stays 0, which submitBet treats as nothing to buy.
            if (first == null || second == null || third == null || fourth == null || fifth == null)
                break;
            count = first.size() * second.size() * third.size() * fourth.size() * fifth.size();
        } while (false);
        return count;
    }

    /**
     * Shows the bet count and its cost at 2 per bet, so 6 bets display as 6 and 12.
     */
    void updateTotalText() {           /* 更新总注数 */
        int combCount = countCombinations();
        String text = String.format(
                "<font color=#000>共</font>" +
                        "<font color=#ff0000>%d</font>" +
                        "<font color=#000>注</font>" +
                        "<font color=#ff0000>%d</font>" +
                        "<font color=#000>元</font>",
                combCount, combCount * 2);
        TextView totalView = (TextView) findViewById(R.id.total__7052);
        do {
            if (totalView == null)
                break;
            totalView.setText(Html.fromHtml(text));
        } while (false);
    }

    /**
     * Builds a slip holding one item with every position's picks. If any grid is missing, the slip
     * is returned with only lotteryId and issue set and no item.
     */
    BetSlip buildBetOrder() {                               /* 构造投注串 */
        BetSlip order = new BetSlip();
        order.lotteryId = lotteryId;
        order.issue = issueNo;
        List<Integer> first = null;
        List<Integer> second = null;
        List<Integer> third = null;
        List<Integer> fourth = null;
        List<Integer> fifth = null;
        do {
            if (firstGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) firstGrid.getAdapter();
                first = adapter.getSelectedNumbers();
            }
            if (secondGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) secondGrid.getAdapter();
                second = adapter.getSelectedNumbers();
            }
            if (thirdGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) thirdGrid.getAdapter();
                third = adapter.getSelectedNumbers();
            }
            if (fourthGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) fourthGrid.getAdapter();
                fourth = adapter.getSelectedNumbers();
            }
            if (fifthGrid != null) {
                NumberGridAdapter adapter = (NumberGridAdapter) fifthGrid.getAdapter();
                fifth = adapter.getSelectedNumbers();
            }
            if (first == null || second == null || third == null || fourth == null || fifth == null) {
                break;
            }
            BetItem item = new BetItem();
            StringBuilder sb = new StringBuilder();
            StringBuilder html = new StringBuilder();

            // saleId is 1 when any position has more than one pick, and 0 when every position has
            // exactly one. The slip copies the item's value at the end.
            if (first.size() > 1 || second.size() > 1 || third.size() > 1 || fourth.size() > 1 || fifth.size() > 1)
                item.saleId = 1;
            else
                item.saleId = 0;

            // buyText joins each position's numbers with no separator, puts '*' between positions
            // and ends with '^'; showText separates positions with commas inside a red font. Picks
            // {1,3}, {2}, {5}, {0}, {9} give buyText "13*2*5*0*9^" and showText "13,2,5,0,9".
            html.append("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");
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
            sb.append("^");
            html.append("</font>");
            item.buyText = sb.toString();
            item.period = issueNo;
            // Recomputed from the grids, so it matches the count submitBet checked as long as the
            // selections have not changed in between.
            item.count = countCombinations();
            item.showText = html.toString();
            order.addItem(item);                                /* 保存 */
            order.saleId = item.saleId;
        } while (false);
        return order;
    }

    /**
     * With zero bets this returns silently. Above 10000 bets a toast refuses the purchase; at 2
     * per bet that limit is 20000, the figure the toast names. Only after both checks pass is the
     * slip built and the purchase screen opened.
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
     * Runs only when no manager is held, so repeated resumes without a pause do not register the
     * listener twice. The handler, vibrator and listener are created here along with the
     * accelerometer registration at normal delay.
     */
    void registerSensors() {
        if (sensorManager == null) {
            supportHelper = new ResultHandler(this);
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
            shakeListener = new ShakeListener06(this);
            sensorManager.registerListener(shakeListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);

        }
    }

    /**
     * Removes the shake listener and clears the manager, so the next registerSensors call
     * registers again. The handler reference is dropped too, while the vibrator and listener
     * fields keep their values.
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
        // Back first closes a visible explanation panel. Only when the panel is hidden or absent
        // does the default handling run.
        if (explainOverlay != null && explainOverlay.getVisibility() == View.VISIBLE) {
            explainOverlay.setVisibility(View.INVISIBLE);
        } else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read after setContentView. Without an Intent the fields keep their Java
        // defaults: 0 for lotteryId and null for the strings.
        setContentView(R.layout.lottery_06);
        if (getIntent() != null) {
            lotteryId = getIntent().getIntExtra("lottery_id", 4);
            notifyText = getIntent().getStringExtra("notify_text");
            issueNo = getIntent().getStringExtra("issue_no");
        }
        noticeView = (TextView) findViewById(R.id.notice__705);
        explainOverlay = findViewById(R.id.layout_explain__7052);
        // The asset name uses the lottery id padded to two digits, so id 4 gives
        // "explain/lottery_04_0.html".
        String html = RandomUtils.readAssetText(getResources(),
                String.format("explain/lottery_%02d_%d.html", lotteryId, 0));
        ViewUtils.setHtmlText(this, R.id.message__7052, html);
        // The grids are built once here. Their selections are reset on every resume, not here.
        initGrids();
        showNotice();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops listening to the accelerometer while the screen is not in front.
        unregisterSensors();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerSensors();
        // Selections are wiped on every resume, including a return from the purchase screen. The
        // labels and total are then refreshed so they show zero.
        clearAllNumbers();
        refreshAllCounts();
        updateTotalText();
        lastResumeTime = System.currentTimeMillis();
    }
}
