/*
 * Runs a number-picking screen where the user selects numbers from 1 to 11 in up to three ball
 * zones, under a play type chosen from a spinner whose indices 0 to 18 are handled. Each zone's
 * selection lives in its grid's NumberGridAdapter, and the activity reads it back by the zone's
 * container id whenever it needs a count or the picked numbers. A spinner change runs
 * updateLayoutForPlay, which resets the zones, shows the ones the play needs, and refreshes the
 * explanation and cost. computeBetCount and computePlayCode turn the current selections into a bet
 * count and a sale code. submitBet packs them into a BetSlip whose JSON goes, with the lottery id,
 * issue and notice, to LotteryBuyActivity. The accelerometer listener exists only between onResume
 * and onPause.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Selections are never restored: onResume and every play change clear zones 1 to 3, so returning
 * to this screen always starts with empty grids.
 */
public class LotteryActivity34 extends FinishableActivity {

    /**
     * Read from the launching intent, defaulting to 4. It picks the explanation asset and is
     * copied into the bet slip and the forwarded intent.
     */
    int lotteryId;
    String issueNo;
    /**
     * HTML text from the launching intent. It is rendered in notifyView and passed on unchanged to
     * the purchase screen.
     */
    String notifyText;
    TextView notifyView;
    Spinner playSpinner;
    GridView firstGrid;
    GridView secondGrid;
    GridView thirdGrid;
    /**
     * Consulted by onBackPressed: while it is visible, Back hides it instead of leaving.
     */
    View helpPanel;
    ScrollView contentScroll;

    /**
     * Non-null exactly while the accelerometer listener is registered, so registerSensors and
     * unregisterSensors use it as their guard.
     */
    SensorManager sensorManager;
    Vibrator vibrator;
    ShakeListener34 shakeListener;
    DelayHandler34 sensorHelper;
    /**
     * Wall-clock milliseconds of the latest onResume; 0 until the first resume.
     */
    long lastResumeTime = 0;

    /**
     * Returns null when the container is absent from the layout, so the zone grid fields can be
     * null. Each grid is tagged with the zone number passed in (1, 2 or 3) and gets its own
     * adapter and click listener.
     */
    GridView createBallGrid(int containerId, String label, Object gridTag) {
        View container = findViewById(containerId);
        if (container == null) return null;

        ViewUtils.setViewText(container, R.id.lottery34_number_title, label);

        GridView grid = (GridView) container.findViewById(R.id.lottery34_number_grid);
        grid.setAdapter(new NumberGridAdapter(this, 11, R.drawable.button_orange_ball,
                R.drawable.bg_number_select, 1));
        grid.setOnItemClickListener(new NumberItemClickListener34(this));
        grid.setTag(gridTag);

        // Adjust height
        Bitmap ball = BitmapFactory.decodeResource(getResources(), R.drawable.button_orange_ball);
        ViewGroup.LayoutParams params = grid.getLayoutParams();
        params.height = (ball.getHeight() + 12) * 2;
        grid.setLayoutParams(params);

        return grid;
    }

    /**
     * Must run before updateLayoutForPlay, which relies on playSpinner and contentScroll being
     * set. The six toolbar buttons share one listener, which tells them apart itself.
     */
    void initViews() {
        firstGrid = createBallGrid(R.id.ball_zone_1, getResources().getString(R.string.zone_winning_number), 1);
        secondGrid = createBallGrid(R.id.ball_zone_2, getResources().getString(R.string.zone_second_position), 2);
        thirdGrid = createBallGrid(R.id.ball_zone_3, getResources().getString(R.string.zone_third_position), 3);
        contentScroll = (ScrollView) findViewById(R.id.lottery34_scrollview);

        String[] playNames = getResources().getStringArray(R.array.ssl_play_type_names);
        playSpinner = (Spinner) findViewById(R.id.play_type_spinner);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, playNames);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        playSpinner.setAdapter(spinnerAdapter);
        playSpinner.setOnItemSelectedListener(new SpinnerSelectListener34(this));

        ToolbarClickListener34 toolbarHandler = new ToolbarClickListener34(this);
        ViewUtils.setOnClickListener(this, R.id.navReturn, toolbarHandler);
        ViewUtils.setOnClickListener(this, R.id.submitBet, toolbarHandler);
        ViewUtils.setOnClickListener(this, R.id.pickerAutoFill, toolbarHandler);
        ViewUtils.setOnClickListener(this, R.id.pickerClear, toolbarHandler);
        ViewUtils.setOnClickListener(this, R.id.lotteryRule, toolbarHandler);
        ViewUtils.setOnClickListener(this, R.id.pickerFasterBet, toolbarHandler);
    }

    /**
     * Shows the zone's current selection count as HTML with the number in red. Zones missing from
     * the layout are skipped silently, which lets refreshAllZones name zones 4 to 7.
     */
    void refreshZoneCount(int zoneId) {
        View zoneView = findViewById(zoneId);
        if (zoneView == null) return;
        GridView grid = (GridView) zoneView.findViewById(R.id.lottery34_number_grid);
        if (grid == null) return;

        NumberGridAdapter adapter = (NumberGridAdapter) grid.getAdapter();
        int count = adapter.selectedCount();
        TextView countText = (TextView) zoneView.findViewById(R.id.lottery34_selected_num);
        String text = String.format("<font color=#000>已选</font><font color=#ff0000>%d</font><font color=#000>个</font>", count);
        if (countText != null) {
            countText.setText(Html.fromHtml(text));
        }
    }

    /**
     * Replaces the zone's selection with this one number rather than adding to it, since
     * setSelection receives a fresh one-element list.
     */
    void addBallToZone(int zoneId, int number) {
        View zoneView = findViewById(zoneId);
        if (zoneView == null) return;

        List<Integer> numbers = new ArrayList<Integer>();
        numbers.add(number);
        GridView grid = (GridView) zoneView.findViewById(R.id.lottery34_number_grid);
        if (grid == null) return;

        NumberGridAdapter adapter = (NumberGridAdapter) grid.getAdapter();
        adapter.setSelection(numbers);
        adapter.notifyDataSetChanged();
    }

    /**
     * The random picks replace any earlier selection in the zone. The count label is not refreshed
     * here, so callers follow with refreshZoneCount.
     */
    void fillZone(int zoneId, List<Integer> pool, int count) {
        View zoneView = findViewById(zoneId);
        if (zoneView == null) return;

        List<Integer> randomPicks = RandomUtils.pickRandom(pool, count);
        GridView grid = (GridView) zoneView.findViewById(R.id.lottery34_number_grid);
        if (grid == null) return;

        NumberGridAdapter adapter = (NumberGridAdapter) grid.getAdapter();
        adapter.setSelection(randomPicks);
        adapter.notifyDataSetChanged();
    }

    /**
     * Hiding uses INVISIBLE, so the zone keeps its space in the layout, and it returns before
     * clearing; the title is used only when showing. Showing clears the zone and resets its title.
     */
    void setZoneVisible(int zoneId, boolean visible, String title) {
        View zoneView = findViewById(zoneId);
        if (zoneView == null) return;

        if (!visible) {
            zoneView.setVisibility(View.INVISIBLE);
            return;
        }

        GridView grid = (GridView) zoneView.findViewById(R.id.lottery34_number_grid);
        if (grid == null) return;

        zoneView.setVisibility(View.VISIBLE);
        clearZone(zoneId);
        ViewUtils.setViewText(zoneView, R.id.lottery34_number_title, title);
    }

    /**
     * Returns null when the zone or grid is missing, and otherwise whatever list the adapter hands
     * back. collectZoneBalls is the variant that never returns null.
     */
    List<Integer> getZoneBalls(int zoneId) {
        View zoneView = findViewById(zoneId);
        if (zoneView == null) return null;

        GridView grid = (GridView) zoneView.findViewById(R.id.lottery34_number_grid);
        if (grid == null) return null;

        NumberGridAdapter adapter = (NumberGridAdapter) grid.getAdapter();
        return adapter.getSelectedNumbers();
    }

    void updateNotifyText() {
        if (notifyView == null) return;

        if (notifyText == null) {
            notifyView.setText("");
        } else {
            notifyView.setText(Html.fromHtml(notifyText));
        }
    }

    /**
     * The path combines a two-digit lottery id and the play index: lottery 4 with play 9 reads
     * explain/lottery_04_9.html.
     */
    void updateExplainHtml() {
        int selectedPlay = getSelectedPlayIndex();
        String explainPath = String.format("explain/lottery_%02d_%d.html", lotteryId, selectedPlay);
        String htmlContent = RandomUtils.readAssetText(getResources(), explainPath);
        ViewUtils.setHtmlText(this, R.id.lottery34_play_explain_text, htmlContent);
    }

    /**
     * Clears the adapter's selection, redraws the grid and resets the count label in one step.
     */
    void clearZone(int zoneId) {
        View zoneView = findViewById(zoneId);
        if (zoneView == null) return;

        GridView grid = (GridView) zoneView.findViewById(R.id.lottery34_number_grid);
        if (grid == null) return;

        NumberGridAdapter adapter = (NumberGridAdapter) grid.getAdapter();
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
        refreshZoneCount(zoneId);
    }

    void refreshAllZones() {
        refreshZoneCount(R.id.ball_zone_1);
        refreshZoneCount(R.id.ball_zone_2);
        refreshZoneCount(R.id.ball_zone_3);
        refreshZoneCount(R.id.ball_zone_4);
        refreshZoneCount(R.id.ball_zone_5);
        refreshZoneCount(R.id.ball_zone_6);
        refreshZoneCount(R.id.ball_zone_7);
    }

    /**
     * Sends the same extras as submitBet, but builds its JSON through LotteryBets from the issue,
     * lottery, multiplier and play code rather than from the zone selections.
     */
    void startBetActivity(int multiplier) {
        int playCode = computePlayCode();
        String betString = LotteryBets.createBets(issueNo, lotteryId, multiplier, playCode).toJson();
        Intent intent = new Intent(this, LotteryBuyActivity.class);
        intent.putExtra("lottery_id", lotteryId);
        intent.putExtra("notify_text", notifyText);
        intent.putExtra("bet_json", betString);
        intent.putExtra("issue_no", issueNo);
        startActivity(intent);
    }

    /**
     * An absent zone counts as 0 selections, so products in computeBetCount become 0 when a needed
     * zone is missing.
     */
    int getZoneCount(int zoneId) {
        View zoneView = findViewById(zoneId);
        if (zoneView == null) return 0;

        GridView grid = (GridView) zoneView.findViewById(R.id.lottery34_number_grid);
        if (grid == null) return 0;

        NumberGridAdapter adapter = (NumberGridAdapter) grid.getAdapter();
        return adapter.selectedCount();
    }

    /**
     * Works from a fresh pool of 1 to 11 and mirrors the zone layout of each play in
     * updateLayoutForPlay. It refreshes count labels but leaves the cost text to the caller.
     */
    void autoFillBalls() {
        if (playSpinner == null) return;

        int playIndex = getSelectedPlayIndex();
        List<Integer> allBalls = new ArrayList<Integer>();
        for (int i = 1; i <= 11; ++i) {
            allBalls.add(i);
        }

        switch (playIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Plays 0 to 7 need playIndex + 1 numbers, so play 4 fills five, which gives
                // exactly one bet in computeBetCount.
                fillZone(R.id.ball_zone_1, allBalls, playIndex + 1);
                refreshZoneCount(R.id.ball_zone_1);
                break;
            case 8: {
                // Both positions come from one pickRandom call over the same pool, and each is
                // written into its own zone.
                List<Integer> shuffled = RandomUtils.pickRandom(allBalls, 2);
                addBallToZone(R.id.ball_zone_1, shuffled.get(0));
                addBallToZone(R.id.ball_zone_2, shuffled.get(1));
                refreshZoneCount(R.id.ball_zone_1);
                refreshZoneCount(R.id.ball_zone_2);
                break;
            }
            case 9:
                fillZone(R.id.ball_zone_1, allBalls, 2);
                refreshZoneCount(R.id.ball_zone_1);
                break;
            case 10: {
                List<Integer> shuffled = RandomUtils.pickRandom(allBalls, 3);
                addBallToZone(R.id.ball_zone_1, shuffled.get(0));
                addBallToZone(R.id.ball_zone_2, shuffled.get(1));
                addBallToZone(R.id.ball_zone_3, shuffled.get(2));
                refreshZoneCount(R.id.ball_zone_1);
                refreshZoneCount(R.id.ball_zone_2);
                refreshZoneCount(R.id.ball_zone_3);
                break;
            }
            case 11:
                fillZone(R.id.ball_zone_1, allBalls, 3);
                refreshZoneCount(R.id.ball_zone_1);
                break;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                fillZone(R.id.ball_zone_1, allBalls, 1);
                refreshZoneCount(R.id.ball_zone_1);
                List<Integer> selected = getZoneBalls(R.id.ball_zone_1);
                // Remove by value so the second zone never repeats the first zone's pick
                for (Integer num : selected) {
                    allBalls.remove(num);
                }
                // Play n puts n - 11 picks in zone 2, so play 13 gives 1 + 2 = 3, matching
                // computeBetCount's required total of n - 10. That yields C(2, 3 - 1) = 1 bet.
                fillZone(R.id.ball_zone_2, allBalls, playIndex - 11);
                refreshZoneCount(R.id.ball_zone_2);
                break;
        }
    }

    /**
     * Copies the adapter's selection into a new list, and returns an empty list rather than null
     * when the zone is missing. Callers can iterate it without checks.
     */
    List<Integer> collectZoneBalls(int zoneId) {
        List<Integer> result = new ArrayList<Integer>();
        View zoneView = findViewById(zoneId);
        if (zoneView == null) return result;

        GridView grid = (GridView) zoneView.findViewById(R.id.lottery34_number_grid);
        if (grid == null) return result;

        NumberGridAdapter adapter = (NumberGridAdapter) grid.getAdapter();
        result.addAll(adapter.getSelectedNumbers());
        return result;
    }

    /**
     * Only zones 1 to 3 are cleared; refreshAllZones also covers 4 to 7.
     */
    void clearAllZones() {
        clearZone(R.id.ball_zone_1);
        clearZone(R.id.ball_zone_2);
        clearZone(R.id.ball_zone_3);
    }

    /**
     * Falls back to play 0 before the spinner exists. The returned position is the play index
     * every switch in this class uses.
     */
    int getSelectedPlayIndex() {
        if (playSpinner == null) return 0;
        return playSpinner.getSelectedItemPosition();
    }

    /**
     * The result is 0 when a needed zone is empty or, for plays 12 to 18, when both zones together
     * hold too few numbers.
     */
    int computeBetCount() {
        int playIndex = getSelectedPlayIndex();
        int count = 0;

        switch (playIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                int selected = getZoneCount(R.id.ball_zone_1);
                // Play n chooses n + 1 numbers out of those selected: play 4 with 7 selected gives
                // C(7, 5) = 21 bets.
                count = (int) RandomUtils.combinations(selected, playIndex + 1);
                break;
            }
            case 8:
                // Plays 8 and 10 count every ordered combination across zones, so 2 and 3 numbers
                // give 6 bets.
                count = getZoneCount(R.id.ball_zone_1) * getZoneCount(R.id.ball_zone_2);
                break;
            case 9:
                count = (int) RandomUtils.combinations(getZoneCount(R.id.ball_zone_1), 2);
                break;
            case 10:
                count = getZoneCount(R.id.ball_zone_1) * getZoneCount(R.id.ball_zone_2) * getZoneCount(R.id.ball_zone_3);
                break;
            case 11:
                count = (int) RandomUtils.combinations(getZoneCount(R.id.ball_zone_1), 3);
                break;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18: {
                int zone1Count = getZoneCount(R.id.ball_zone_1);
                int zone2Count = getZoneCount(R.id.ball_zone_2);
                // Plays 12 to 18 need 2 to 8 numbers in total. All zone 1 numbers appear in every
                // bet, and the remaining slots are chosen from zone 2: play 13 with 1 and 4
                // selected gives C(4, 2) = 6.
                int requiredTotal = playIndex - 10;
                if (zone1Count + zone2Count >= requiredTotal) {
                    count = (int) RandomUtils.combinations(zone2Count, requiredTotal - zone1Count);
                }
                break;
            }
        }
        return count;
    }

    /**
     * Depends on the current bet count, so the code can change as numbers are picked and unpicked.
     */
    int computePlayCode() {
        int playIndex = getSelectedPlayIndex();
        int code = 0;
        int betCount = computeBetCount();

        switch (playIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // A single bet keeps playIndex + 101 and more than one adds 100: play 2 gives 103
                // for one bet and 203 for several.
                code = (betCount > 1 ? 100 : 0) + (playIndex + 101);
                break;
            case 8:
                code = 401;
                break;
            case 9:
                // Plays 9 and 11 add only 1 for multiple bets, giving 501 or 502 and 701 or 702.
                code = (betCount > 1 ? 1 : 0) + 501;
                break;
            case 10:
                code = 601;
                break;
            case 11:
                code = (betCount > 1 ? 1 : 0) + 701;
                break;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                // Maps plays 12 to 18 onto 302 to 308 whatever the bet count.
                code = playIndex - 12 + 302;
                break;
        }
        return code;
    }

    void updateTotalCost() {
        int countTotal = computeBetCount();
        // Shows the bet count and a price of 2 per bet, so 21 bets read as 42.
        String html = String.format("<font color=#000>共</font><font color=#ff0000>%d</font><font color=#000>注</font><font color=#ff0000>%d</font><font color=#000>元</font>", countTotal, countTotal * 2);
        TextView costText = (TextView) findViewById(R.id.all_cost_text);
        if (costText != null) costText.setText(Html.fromHtml(html));
    }

    /**
     * Builds one BetItem per combination for plays 8 and 10, and one aggregate item for the other
     * plays. The charged flag records which path was taken.
     */
    BetSlip buildBetRequest() {
        BetSlip slip = new BetSlip();
        slip.lotteryId = lotteryId;
        slip.issue = issueNo;
        if (playSpinner == null) return null;

        int playIndex = getSelectedPlayIndex();
        StringBuilder builderRaw = new StringBuilder();
        StringBuilder builderDisplay = new StringBuilder();
        int code = computePlayCode();
        boolean charged = true;
        int betCount = computeBetCount();

        switch (playIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 11: {
                // Joins the selected numbers as two-digit values separated by commas: 3, 7 and 11
                // become 03,07,11, and later 03,07,11^ in buyText.
                List<Integer> balls = collectZoneBalls(R.id.ball_zone_1);
                int idx = 0;
                for (Integer b : balls) {
                    if (idx == 0) {
                        builderRaw.append(String.format("%02d", b));
                        builderDisplay.append(String.format("%02d", b));
                    } else {
                        builderRaw.append(',');
                        builderRaw.append(String.format("%02d", b));
                        builderDisplay.append(",");
                        builderDisplay.append(String.format("%02d", b));
                    }
                    idx++;
                }
                break;
            }
            case 8: {
                List<Integer> zone1 = collectZoneBalls(R.id.ball_zone_1);
                List<Integer> zone2 = collectZoneBalls(R.id.ball_zone_2);
                if (betCount <= 0) break;
                // These plays emit one item per combination, each with a count of 1, so the
                // aggregate item at the end is skipped.
                charged = false;
                for (Integer b1 : zone1) {
                    for (Integer b2 : zone2) {
                        BetItem item = new BetItem();
                        item.saleId = code;
                        // Zone 1 {1, 4} with zone 2 {6} produces two items, 01,06^ and 04,06^.
                        item.buyText = String.format("%02d,%02d^", b1, b2);
                        item.period = issueNo;
                        item.count = 1;
                        item.showText = String.format("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>%02d, %02d</font>", b1, b2);
                        slip.addItem(item);
                        // Every item carries the same code, so the slip's saleId equals the play
                        // code whichever item sets it last.
                        slip.saleId = item.saleId;
                    }
                }
                break;
            }
            case 10: {
                List<Integer> z1 = collectZoneBalls(R.id.ball_zone_1);
                List<Integer> z2 = collectZoneBalls(R.id.ball_zone_2);
                List<Integer> z3 = collectZoneBalls(R.id.ball_zone_3);
                if (betCount <= 0) break;
                charged = false;
                for (Integer b1 : z1) {
                    for (Integer b2 : z2) {
                        for (Integer b3 : z3) {
                            BetItem item = new BetItem();
                            item.saleId = code;
                            item.buyText = String.format("%02d,%02d,%02d^", b1, b2, b3);
                            item.period = issueNo;
                            item.count = 1;
                            item.showText = String.format("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>%02d, %02d, %02d</font>", b1, b2, b3);
                            slip.addItem(item);
                            slip.saleId = item.saleId;
                        }
                    }
                }
                break;
            }
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18: {
                List<Integer> zone1 = collectZoneBalls(R.id.ball_zone_1);
                List<Integer> zone2 = collectZoneBalls(R.id.ball_zone_2);
                if (betCount <= 0) break;
                int k = 0;
                for (Integer b : zone1) {
                    if (k == 0) {
                        builderRaw.append(String.format("%02d", b));
                        builderDisplay.append(String.format("%02d", b));
                    } else {
                        builderRaw.append(',');
                        builderRaw.append(String.format("%02d", b));
                        builderDisplay.append(",");
                        builderDisplay.append(String.format("%02d", b));
                    }
                    ++k;
                }
                // The raw form separates the zones with an asterisk and the display form with a
                // space: zone 1 {2} and zone 2 {5, 9} give 02*05,09^.
                builderRaw.append('*');
                builderDisplay.append("&nbsp;");
                k = 0;
                for (Integer b : zone2) {
                    if (k == 0) {
                        builderRaw.append(String.format("%02d", b));
                        builderDisplay.append(String.format("%02d", b));
                    } else {
                        builderRaw.append(',');
                        builderRaw.append(String.format("%02d", b));
                        builderDisplay.append(",");
                        builderDisplay.append(String.format("%02d", b));
                    }
                    ++k;
                }
                break;
            }
        }

        // The shared markup and the caret terminator are applied after the switch, so every branch
        // only needs to append the numbers.
        builderDisplay.insert(0, "<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");
        builderRaw.append("^");
        builderDisplay.append("</font>");

        if (charged) {
            BetItem item = new BetItem();
            item.saleId = code;
            item.buyText = builderRaw.toString();
            item.period = issueNo;
            // The aggregate item's count is recomputed, and it equals the betCount taken above
            // because the selections have not changed in between.
            item.count = computeBetCount();
            item.showText = builderDisplay.toString();
            slip.addItem(item);
            slip.saleId = item.saleId;
        }
        return slip;
    }

    /**
     * A zero bet count returns before anything is built, so buildBetRequest is only reached with a
     * nonzero count.
     */
    void submitBet() {
        int betCount = computeBetCount();
        if (betCount <= 0) return;
        // Plays 7, 8 and 10 are accepted only as a single bet, so plays 8 and 10 reach
        // buildBetRequest with exactly one combination item.
        if ((getSelectedPlayIndex() == 8 || getSelectedPlayIndex() == 10 || getSelectedPlayIndex() == 7)
                && betCount > 1) {
            Toast.makeText(this, "该彩种目前仅支持单式投注", Toast.LENGTH_LONG).show();
            return;
        }
        // 10000 bets at 2 each is 20000, the price shown by updateTotalCost, so any larger count
        // is refused with a message.
        if (betCount > 10000) {
            Toast.makeText(this, "单张彩票不能超过2万", Toast.LENGTH_LONG).show();
            return;
        }
        BetSlip slip = buildBetRequest();
        String jsonString = slip.toJson();
        Intent intent = new Intent(this, LotteryBuyActivity.class);
        intent.putExtra("lottery_id", lotteryId);
        intent.putExtra("notify_text", notifyText);
        intent.putExtra("bet_json", jsonString);
        intent.putExtra("issue_no", issueNo);
        startActivity(intent);
    }

    /**
     * Clears zones 1 to 3 first, so the cost computed at the end starts from empty selections for
     * the new play.
     */
    void updateLayoutForPlay() {
        clearAllZones();
        int playIndex = getSelectedPlayIndex();
        switch (playIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 11:
                // These plays use one zone. The other two are hidden, and their titles are
                // ignored.
                setZoneVisible(R.id.ball_zone_1, true, getResources().getString(R.string.select_win_num_content_descri));
                setZoneVisible(R.id.ball_zone_2, false, getResources().getString(R.string.select_win_num_content_descri));
                setZoneVisible(R.id.ball_zone_3, false, getResources().getString(R.string.select_win_num_content_descri));
                break;
            case 8:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                setZoneVisible(R.id.ball_zone_1, true, getResources().getString(R.string.select_front_flow_num_content_descri));
                setZoneVisible(R.id.ball_zone_2, true, getResources().getString(R.string.select_back_flow_num_content_descri));
                setZoneVisible(R.id.ball_zone_3, false, getResources().getString(R.string.select_win_num_content_descri));
                break;
            case 10:
                setZoneVisible(R.id.ball_zone_1, true, getResources().getString(R.string.select_front_flow_num_content_descri));
                setZoneVisible(R.id.ball_zone_2, true, getResources().getString(R.string.select_back_flow_num_content_descri));
                setZoneVisible(R.id.ball_zone_3, true, getResources().getString(R.string.select_third_flow_num_content_descri));
                break;
        }
        // Runs after the zones change size, returning the view to the top. Refreshing counts and
        // cost last picks up the cleared state.
        contentScroll.scrollTo(0, 0);
        updateExplainHtml();
        refreshAllZones();
        updateTotalCost();
    }

    @Override
    public void onBackPressed() {
        if (helpPanel != null && helpPanel.getVisibility() == View.VISIBLE) {
            helpPanel.setVisibility(View.INVISIBLE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottery_activity_34);

        if (getIntent() != null) {
            // Without a lottery_id extra, the explanation path and bet slip use lottery 4.
            // notify_text and issue_no stay null when absent.
            lotteryId = getIntent().getIntExtra("lottery_id", 4);
            notifyText = getIntent().getStringExtra("notify_text");
            issueNo = getIntent().getStringExtra("issue_no");
        }

        // Assigned before updateNotifyText runs, since that method does nothing while notifyView
        // is null.
        notifyView = (TextView) findViewById(R.id.lottery34_notify_text);
        helpPanel = findViewById(R.id.help_panel);

        initViews();
        updateNotifyText();
        updateLayoutForPlay();
    }

    /**
     * The null check prevents a second registration if this runs again before unregisterSensors.
     */
    void registerSensors() {
        if (sensorManager == null) {
            sensorHelper = new DelayHandler34(this);
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            shakeListener = new ShakeListener34(this);
            Sensor accel = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(shakeListener, accel, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    void unregisterSensors() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(shakeListener);
            // Nulling the manager lets the next registerSensors set everything up again on resume.
            sensorManager = null;
        }
        if (sensorHelper != null) {
            sensorHelper = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the accelerometer listener whenever the screen is not in the foreground.
        unregisterSensors();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerSensors();
        // Selections are wiped on every resume, including the return from LotteryBuyActivity, and
        // the cost text drops to 0 bets.
        clearAllZones();
        updateTotalCost();
        refreshAllZones();
        lastResumeTime = System.currentTimeMillis();
    }
}
